// Stand-in for Glide's DrawableDecoderCompat (ServiceProvider.loadResource).
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Returns null; Glide's version loads the drawable.
 */
public final class DrawableDecoding {
    public static Drawable getDrawable(Context ourContext, Context targetContext, int id, Resources.Theme theme) {
        return null;
    }
}
