/*
 * Covers the selection menu, whose slot prefs selection_menu1, selection_menu2 and so on hold an
 * action string or a HIDE value. ActivitySelectionMenu lists every slot that is not hidden and
 * starts the chosen action's activity, which forwards an action intent to ServiceAccessibility.
 * ActivitySelectionEdit writes a slot from a list dialog, and its reset menu item restores the
 * defaults and restarts the editor. openMenu builds a fresh menu so that it reads the prefs as
 * they currently stand.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;
import net.raltatia.accessibility_shortcut.ui.ActivitySelectionEdit;
import net.raltatia.accessibility_shortcut.ui.ActivitySelectionMenu;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutNotifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The selection menu, its editor and its reset.
 */
@RunWith(AndroidStart.class)
public class SelectionMenuTest {

    /**
     * Shared prefix of the stored action values and the intent actions.
     */
    private static final String PREFIX = "net.raltatia.accessibility_shortcut.";

    private final Application app = RuntimeEnvironment.getApplication();

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static void idle() {
        // Runs pending main-looper work, such as showing dialogs and applying choices.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PreferenceScreen openMenu() {
        ActivitySelectionMenu menu = Robolectric.buildActivity(ActivitySelectionMenu.class).setup().get();
        return ((PreferenceFragmentCompat) menu.getSupportFragmentManager().findFragmentById(R.id.setting)).getPreferenceScreen();
    }

    @Test
    public void menuListsShownSlotsAndRunsTheTappedOne() {
        // Hides slot 2.
        prefs.edit().putString("selection_menu2", PREFIX + "HIDE").commit();
        ActivityController<ActivitySelectionMenu> controller = Robolectric.buildActivity(ActivitySelectionMenu.class).setup();
        PreferenceScreen screen = ((PreferenceFragmentCompat) controller.get().getSupportFragmentManager().findFragmentById(R.id.setting)).getPreferenceScreen();

        // Ten entries: the reset test shows 11 with the defaults, and slot 2 is left out here.
        assertEquals(10, screen.getPreferenceCount());
        assertNull(screen.findPreference("menu2"));
        Preference first = screen.findPreference("menu1");
        // Slot 1 defaults to notifications and is shown with its title and an icon.
        assertEquals(app.getString(R.string.pref_notifications), first.getTitle());
        assertNotNull(first.getIcon());

        first.performClick();
        // Picking an entry finishes the menu and starts the action's activity.
        assertTrue(controller.get().isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityShortcutNotifications.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());

        // Starting that activity sends its action on to ServiceAccessibility.
        Robolectric.buildActivity(ActivityShortcutNotifications.class, started).setup();
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceAccessibility.class.getName(), sent.getComponent().getClassName());
        assertEquals(PREFIX + "ACTION_NOTIFICATIONS", sent.getAction());
    }

    @Test
    public void choosingAnActionForASlotStoresItAndTheMenuShowsIt() {
        ActivitySelectionEdit edit = Robolectric.buildActivity(ActivitySelectionEdit.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) edit.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Preference slot3 = fragment.findPreference("selection_menu3");
        // Slot 3 defaults to recents.
        assertEquals(app.getString(R.string.pref_recents), slot3.getTitle());

        slot3.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The action list offers twelve choices.
        assertEquals(12, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog.getListView()).performItemClick(6); // volume
        idle();

        // The choice is stored as the prefixed action, and the slot's title follows it.
        assertEquals(PREFIX + "ACTION_VOLUME", prefs.getString("selection_menu3", null));
        assertEquals(app.getString(R.string.pref_volume), slot3.getTitle());
        // A newly opened menu reads the stored action for entry menu3.
        assertEquals(app.getString(R.string.pref_volume), openMenu().findPreference("menu3").getTitle());
    }

    @Test
    public void resetRestoresTheDefaults() {
        // Slot 1 is hidden before the reset.
        prefs.edit().putString("selection_menu1", PREFIX + "HIDE").commit();
        ActivitySelectionEdit edit = Robolectric.buildActivity(ActivitySelectionEdit.class).setup().get();

        // The reset asks for confirmation first.
        shadowOf(edit).clickMenuItem(R.id.M_INIT);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Slot 1 is back to notifications.
        assertEquals(PREFIX + "ACTION_NOTIFICATIONS", prefs.getString("selection_menu1", null));
        assertTrue(edit.isFinishing());
        // The editor finishes and starts itself again to show the defaults.
        assertEquals(ActivitySelectionEdit.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // All 11 slots are listed again.
        assertEquals(11, openMenu().getPreferenceCount());
    }
}
