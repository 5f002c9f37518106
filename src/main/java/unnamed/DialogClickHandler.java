package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.ui.ActivitySelectionEdit;
import net.raltatia.accessibility_shortcut.ui.ActivityWaitTime;

/**
 * The type byte chooses the action and fixes the target's runtime type: 0 is
 * ActivitySelectionEdit, 1 is ActivityWaitTime, 2 is an Activity, anything else is an
 * AtomicInteger.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte type;
    public final Object target;

    public DialogClickHandler(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                ActivitySelectionEdit activitySelectionEdit = (ActivitySelectionEdit) this.target;
                String[] stringArray = activitySelectionEdit.getResources().getStringArray(R.array.arr_selection_menu_value);
                stringArray.getClass();
                // Writes keys selection_menu1 to selection_menu11 from array indexes 0 to 10. The
                // resource array needs at least 11 entries, or this loop throws partway after
                // earlier keys are already applied.
                for (int i3 = 1; i3 < 12; i3++) {
                    PreferenceStore store = activitySelectionEdit.appPreferences();
                    String str = stringArray[i3 - 1];
                    str.getClass();
                    SharedPreferences prefs = store.preferences;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("selection_menu" + i3, str);
                    editor.apply();
                }
                // Restarts the screen with its own intent and no animation, then finishes, so it
                // redraws from the reset preferences.
                Intent intent = activitySelectionEdit.getIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activitySelectionEdit.startActivity(intent);
                activitySelectionEdit.finish();
                return;
            case 1:
                // Resets all four delay keys to their resource defaults; each write is applied on
                // its own, not as one batch.
                ActivityWaitTime activityWaitTime = (ActivityWaitTime) this.target;
                PreferenceStore store2 = activityWaitTime.appPreferences();
                String string = activityWaitTime.getString(R.string.default_screenshot_delay_time);
                string.getClass();
                SharedPreferences prefs2 = store2.preferences;
                SharedPreferences.Editor editor2 = prefs2.edit();
                editor2.putString("screenshot_delay_time", string);
                editor2.apply();
                PreferenceStore store3 = activityWaitTime.appPreferences();
                String string2 = activityWaitTime.getString(R.string.default_clear_recents_delay_time);
                string2.getClass();
                SharedPreferences prefs3 = store3.preferences;
                SharedPreferences.Editor editor3 = prefs3.edit();
                editor3.putString("clear_recents_delay_time", string2);
                editor3.apply();
                PreferenceStore store4 = activityWaitTime.appPreferences();
                String string3 = activityWaitTime.getString(R.string.default_reboot_delay_time);
                string3.getClass();
                SharedPreferences prefs4 = store4.preferences;
                SharedPreferences.Editor editor4 = prefs4.edit();
                editor4.putString("reboot_delay_time", string3);
                editor4.apply();
                PreferenceStore store5 = activityWaitTime.appPreferences();
                String string4 = activityWaitTime.getString(R.string.default_switch_delay_time);
                string4.getClass();
                SharedPreferences prefs5 = store5.preferences;
                SharedPreferences.Editor editor5 = prefs5.edit();
                editor5.putString("switch_delay_time", string4);
                editor5.apply();
                Intent intent2 = activityWaitTime.getIntent();
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activityWaitTime.startActivity(intent2);
                activityWaitTime.finish();
                return;
            case 2:
                ActivityUtils.handleDialogClick((Activity) this.target);
                return;
            default:
                ((AtomicInteger) this.target).set(i);
                return;
        }
    }
}
