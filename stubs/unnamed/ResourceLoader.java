// Stand-in for a resource loader of unknown library (ServiceProvider).
package unnamed;

import android.content.Context;

public final class ResourceLoader {
    public ResourceLoader(Context context) {}
}
