// Stand-in for Glide's resource loader (ServiceProvider.createLoader).
package unnamed;

import android.content.Context;

public final class ResourceLoaderImpl extends Loader {
    public ResourceLoaderImpl(Context context, byte kind) {}
}
