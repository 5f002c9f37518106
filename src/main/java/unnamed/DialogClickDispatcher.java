/*
 * Casts target according to kind, so the target's type must match the kind. Kind 0 starts the
 * purchase screen. Any other kind writes each checked power source to the app preferences, then
 * refreshes the fragment's summary.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import net.raltatia.accessibility_shortcut.ui.ActivityPowerConnected;
import net.raltatia.accessibility_shortcut.ui.ActivityPurchase;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitch;

/**
 * Positive-button handlers. Kind 0: ActivitySwitch's paid-option notice, opens the purchase
 * screen. Kind 1: PowerConnectedFragment's power-source dialog, stores the checked sources.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    public final boolean[] checked;
    public final byte kind;

    /**
     * Leaves checked null, so this constructor only suits kind 0; the other path reads
     * checked.length.
     */
    public DialogClickDispatcher(Object target, byte kind) {
        this(target, null, kind);
    }

    public DialogClickDispatcher(Object target, boolean[] checked, byte kind) {
        this.target = target;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            ActivitySwitch activitySwitch = (ActivitySwitch) target;
            activitySwitch.startActivity(new Intent(activitySwitch, ActivityPurchase.class));
            return;
        }
        // For example, checked {true, false, true} enables AC and wireless and disables USB.
        ActivityPowerConnected.PowerConnectedFragment fragment = (ActivityPowerConnected.PowerConnectedFragment) target;
        // Index i is power source i + 1: AC, USB, wireless.
        for (int i = 0; i < checked.length; i++) {
            fragment.appPreferences().setPowerSourceEnabled(i + 1, checked[i]);
        }
        // Runs after every source has been written, so the summary shows all of the new values.
        fragment.updatePluggedSummary();
    }
}
