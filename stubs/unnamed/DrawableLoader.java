// Stand-in for Glide's DirectResourceLoader (ServiceProvider.createLoader).
package unnamed;

import android.content.Context;

public final class DrawableLoader extends Loader {
    public DrawableLoader(Context context, Object opener) {}
}
