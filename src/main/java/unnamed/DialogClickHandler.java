/*
 * A dialog click listener whose type byte chooses both the action and what target must be. Type 0
 * resets the eleven "selection_menu" slots from a string array and reopens ActivitySelectionEdit.
 * Type 1 writes four default delay strings and reopens ActivityWaitTime. Type 2 hands the activity
 * to ActivityUtils.handleDialogClick. Any other type stores the clicked index in an AtomicInteger.
 * If target does not match its type, the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.ui.ActivitySelectionEdit;
import net.raltatia.accessibility_shortcut.ui.ActivityWaitTime;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte type;
    public final Object target;

    public DialogClickHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                ActivitySelectionEdit activitySelectionEdit = (ActivitySelectionEdit) this.target;
                // getClass throws here if the array is null, before any preference is written.
                String[] stringArray = activitySelectionEdit.getResources().getStringArray(R.array.arr_selection_menu_value);
                stringArray.getClass();
                // Slots 1 to 11 become keys "selection_menu1" to "selection_menu11", with values
                // from array indexes 0 to 10. An array shorter than 11 entries throws partway
                // through, leaving the earlier slots already written.
                for (int slot = 1; slot < 12; slot++) {
                    // Each slot gets its own editor and apply call, so the writes are queued one
                    // at a time and not as a single batch.
                    PreferenceStore store = activitySelectionEdit.appPreferences();
                    String defaultValue = stringArray[slot - 1];
                    defaultValue.getClass();
                    SharedPreferences prefs = store.preferences;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("selection_menu" + slot, defaultValue);
                    editor.apply();
                }
                // Relaunching the activity's own intent and then finishing reloads the screen with
                // the new values. The no-animation flag keeps the swap from showing a transition.
                Intent intent = activitySelectionEdit.getIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activitySelectionEdit.startActivity(intent);
                activitySelectionEdit.finish();
                return;
            case 1:
                ActivityWaitTime activityWaitTime = (ActivityWaitTime) this.target;
                PreferenceStore screenshotStore = activityWaitTime.appPreferences();
                // Each default comes from a string resource, and getClass throws if it is null.
                String screenshotDelay = activityWaitTime.getString(R.string.default_screenshot_delay_time);
                screenshotDelay.getClass();
                SharedPreferences screenshotPrefs = screenshotStore.preferences;
                SharedPreferences.Editor screenshotEditor = screenshotPrefs.edit();
                screenshotEditor.putString("screenshot_delay_time", screenshotDelay);
                screenshotEditor.apply();
                PreferenceStore clearRecentsStore = activityWaitTime.appPreferences();
                String clearRecentsDelay = activityWaitTime.getString(R.string.default_clear_recents_delay_time);
                clearRecentsDelay.getClass();
                SharedPreferences clearRecentsPrefs = clearRecentsStore.preferences;
                SharedPreferences.Editor clearRecentsEditor = clearRecentsPrefs.edit();
                clearRecentsEditor.putString("clear_recents_delay_time", clearRecentsDelay);
                clearRecentsEditor.apply();
                // The reboot and switch delays follow the same steps as the two before them, each
                // with a fresh store and editor.
                PreferenceStore rebootStore = activityWaitTime.appPreferences();
                String rebootDelay = activityWaitTime.getString(R.string.default_reboot_delay_time);
                rebootDelay.getClass();
                SharedPreferences rebootPrefs = rebootStore.preferences;
                SharedPreferences.Editor rebootEditor = rebootPrefs.edit();
                rebootEditor.putString("reboot_delay_time", rebootDelay);
                rebootEditor.apply();
                PreferenceStore switchStore = activityWaitTime.appPreferences();
                String switchDelay = activityWaitTime.getString(R.string.default_switch_delay_time);
                switchDelay.getClass();
                SharedPreferences switchPrefs = switchStore.preferences;
                SharedPreferences.Editor switchEditor = switchPrefs.edit();
                switchEditor.putString("switch_delay_time", switchDelay);
                switchEditor.apply();
                // As in type 0, the screen restarts without animation so it shows the reset
                // values.
                Intent waitTimeIntent = activityWaitTime.getIntent();
                waitTimeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activityWaitTime.startActivity(waitTimeIntent);
                activityWaitTime.finish();
                return;
            case 2:
                ActivityUtils.handleDialogClick((Activity) this.target);
                return;
            default:
                ((AtomicInteger) this.target).set(which);
                return;
        }
    }
}
