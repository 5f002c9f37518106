/*
 * Drives the wait-time preference screen in ActivityWaitTime: the delay summaries, the edit dialog
 * of each delay and the reset menu. The tests share the default SharedPreferences with the screen,
 * so values committed before setup() show up in the summaries, and edits are read back from the
 * same store. edit() follows the user's path: click the preference, find its dialog fragment, type
 * a value and press OK.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import net.raltatia.accessibility_shortcut.ui.ActivityWaitTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AndroidStart.class)
public class WaitTimeTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static ActivityWaitTime.WaitTimeFragment fragment(ActivityWaitTime activity) {
        // The preference fragment is looked up in the container it was added to in the activity
        // layout.
        return (ActivityWaitTime.WaitTimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Types a value into a delay's edit dialog and presses OK, as the user does. */
    private static EditText edit(ActivityWaitTime.WaitTimeFragment fragment, String key, String value) {
        // The click only schedules the dialog fragment; idle commits it so findFragmentByTag can
        // find it under the tag androidx.preference uses for its dialogs.
        fragment.findPreference(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        EditText editText = dialog.getDialog().findViewById(android.R.id.edit);
        editText.setText(value);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets posted work run, so the stored value and the summary are updated
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return editText;
    }

    @Test
    public void screenShowsDelaysAndStoresEdits() {
        ActivityWaitTime activity = Robolectric.buildActivity(ActivityWaitTime.class).setup().get();
        ActivityWaitTime.WaitTimeFragment fragment = fragment(activity);
        // A summary is the stored value followed by " seconds", with no singular form, so the
        // default 1 reads "1 seconds".
        assertEquals("1 seconds", fragment.mScreenshotDelayTime.getSummary().toString());
        assertEquals("1 seconds", fragment.mSwitchDelayTime.getSummary().toString());

        EditText editText = edit(fragment, "reboot_delay_time", "5");
        assertEquals(InputType.TYPE_CLASS_NUMBER, editText.getInputType());
        assertEquals("5", prefs.getString("reboot_delay_time", null));
        assertEquals("5 seconds", fragment.mRebootDelayTime.getSummary().toString());

        // A blank value is stored as 0.
        edit(fragment, "clear_recents_delay_time", "");
        assertEquals("0", prefs.getString("clear_recents_delay_time", null));
        assertEquals("0 seconds", fragment.mClearRecentsDelayTime.getSummary().toString());
    }

    @Test
    public void menuResetRestoresDefaults() {
        // commit() writes synchronously, so both values are stored before the activity is built
        // and reads them.
        prefs.edit().putString("screenshot_delay_time", "9").putString("switch_delay_time", "7").commit();
        ActivityWaitTime activity = Robolectric.buildActivity(ActivityWaitTime.class).setup().get();
        assertEquals("9 seconds", fragment(activity).mScreenshotDelayTime.getSummary().toString());

        // The menu item only opens a confirmation dialog; nothing is reset until its positive
        // button is pressed.
        shadowOf(activity).clickMenuItem(R.id.M_INIT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both keys go back to "1", the same default the first test shows.
        assertEquals("1", prefs.getString("screenshot_delay_time", null));
        assertEquals("1", prefs.getString("switch_delay_time", null));
        // The screen restarts itself to show the defaults.
        assertTrue(activity.isFinishing());
        assertEquals(ActivityWaitTime.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
