package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers which of the app's own overlay activities is showing, so that an action can close
 * it first (ActivityUtils.prepareAction).
 */
public final class VisibilityTracker {
    public static WeakReference<Activity> visible = new WeakReference<>(null);

    private VisibilityTracker() {
    }

    public static void setVisible(Activity activity, boolean isVisible) {
        if (isVisible) {
            visible = new WeakReference<>(activity);
        } else if (visible.get() == activity) {
            visible = new WeakReference<>(null);
        }
    }
}
