package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import net.raltatia.accessibility_shortcut.ui.ActivitySwitchEdit;

/**
 * OK of the edit screen's alerts: kind 1 opens the accessibility settings to turn the service on;
 * kind 0 only closes the alert.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final ActivitySwitchEdit activity;
    public final byte kind;

    public ActivityDialogListener(ActivitySwitchEdit activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }
    }
}
