package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the activity that showed the dialog once the dialog goes away.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public DismissListener(Activity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
