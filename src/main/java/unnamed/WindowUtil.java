package unnamed;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Sizes the window of an activity shown as a dialog to the screen it is on.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    /**
     * Most of the screen's width (less in landscape); the content's height when wrapHeight is set.
     */
    public static void adjustWindow(Window window, DisplayMetrics metrics, Configuration configuration, boolean wrapHeight) {
        float part = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.6f : 0.9f;
        window.setLayout((int) (metrics.widthPixels * part), wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
