/*
 * Of all message types, only type 0 acts on OK; the others return at once. Type 0 opens the
 * accessibility settings in a new task, and any failure to start them is passed to
 * ActivityUtils.reportException, so the click does not crash the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * OK of ActivityDialogMessage: message type 0 opens the system's accessibility settings.
 */
public final class MessageClickListener implements DialogInterface.OnClickListener {
    public final int messageType;
    public final Activity activity;

    public MessageClickListener(int messageType, Activity activity) {
        this.messageType = messageType;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (messageType != 0) return;
        try {
            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            ActivityUtils.reportException(activity, e);
        }
    }
}
