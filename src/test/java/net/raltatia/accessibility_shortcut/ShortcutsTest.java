/*
 * Tests the shortcut screens under the AndroidStart runner: pinning from the create-shortcut list
 * after its dialogs are confirmed, the legacy launcher picker result, and where the assist
 * activity forwards. Robolectric records activity starts without running them. Each pinning test
 * therefore chains openList, a preference click, clickLatestDialog, and finally pinStarted, which
 * builds the recorded start by hand so the pin actually happens. All tests share the Robolectric
 * application. Its shadow holds the started-activity queue and granted permissions, and its
 * ShortcutManager holds the pins.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import java.util.List;

import net.raltatia.accessibility_shortcut.ui.ActivityAssist;
import net.raltatia.accessibility_shortcut.ui.ActivitySelectionMenu;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcut;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutBack;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutEndCall;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutNotifications;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutVolume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The create-shortcut list, pinning, the launcher's shortcut picker and the assist gesture.
 */
@RunWith(AndroidStart.class)
public class ShortcutsTest {

    /**
     * Prepended to action names stored under assist_action, as in PREFIX + "ACTION_VOLUME".
     */
    private static final String PREFIX = "net.raltatia.accessibility_shortcut.";

    /**
     * The queue of started activities on this application's shadow is consumed in order by
     * getNextStartedActivity, so each read returns the next start not yet read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper first so a dialog posted by the preceding click is showing. It idles
     * again after the click so that click's handler has run, including a following dialog or an
     * activity start. The latest dialog must be an androidx AlertDialog or the cast throws.
     */
    private static void clickLatestDialog(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs the activity through create, start and resume, so the preference fragment is
     * attached in R.id.fragment_container before it is looked up.
     */
    private ActivityShortcut.ShortcutPreferences openList() {
        ActivityShortcut activity = Robolectric.buildActivity(ActivityShortcut.class).setup().get();
        return (ActivityShortcut.ShortcutPreferences) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Starts the pin request the list started, and returns the one pinned shortcut. */
    private <T extends Activity> ShortcutInfo pinStarted(Class<T> trampoline) {
        // Takes the next recorded start. If the list started nothing, this is null and
        // getComponent throws.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(trampoline.getName(), request.getComponent().getClassName());
        // Building the trampoline from the recorded intent runs its creation, and that is where
        // the pin request reaches the ShortcutManager.
        Robolectric.buildActivity(trampoline, request).setup();
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        // Exactly one pin is expected, since each test pins a single entry.
        assertEquals(1, pinned.size());
        ShortcutInfo info = pinned.get(0);
        // The pinned intent must reopen the same trampoline with ACTION_MAIN, so tapping the
        // shortcut runs the same activity again.
        assertEquals(Intent.ACTION_MAIN, info.getIntent().getAction());
        assertEquals(trampoline.getName(), info.getIntent().getComponent().getClassName());
        return info;
    }

    @Test
    public void listEntryAndOkPinsItsShortcut() {
        ActivityShortcut.ShortcutPreferences list = openList();
        // The list holds 12 entries, so adding or removing an entry means changing this count.
        assertEquals(12, list.getPreferenceScreen().getPreferenceCount());

        list.findPreference("notifications").performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);

        // Positive button on the confirmation dialog is what starts the pin request for the
        // notifications entry.
        ShortcutInfo info = pinStarted(ActivityShortcutNotifications.class);
        String label = app.getString(R.string.pref_notifications);
        assertEquals(label, info.getShortLabel().toString());
        // Only the prefix is checked: the id begins with the entry's label followed by an
        // underscore.
        assertTrue(info.getId().startsWith(label + "_"));
    }

    @Test
    public void endCallAsksAgreementBeforePinning() {
        // The permission is granted before the list opens, so this flow shows the two dialogs
        // handled below.
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        ActivityShortcut.ShortcutPreferences list = openList();

        list.findPreference("end_call").performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE); // the permission explanation
        // The agreement is stored as true in the default preferences by the first OK, before the
        // second dialog is confirmed.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("agree_permissions", false));
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE); // create the shortcut

        pinStarted(ActivityShortcutEndCall.class);
    }

    @Test
    public void launcherPickerGetsTheShortcutAsResult() {
        // ACTION_CREATE_SHORTCUT selects the legacy picker path: the activity returns the shortcut
        // as its result instead of pinning.
        Activity activity = Robolectric.buildActivity(ActivityShortcutBack.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Uses the typed getParcelableExtra(String, Class) overload to read the shortcut's intent
        // from the result.
        Intent shortcut = shadow.getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent.class);
        assertEquals(ActivityShortcutBack.class.getName(), shortcut.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, shortcut.getAction());
        assertEquals(app.getString(R.string.pref_back), shadow.getResultIntent().getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // No pin may be made on this path.
        assertTrue(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }

    @Test
    public void assistStartsTheStoredActionOrTheSelectionMenu() {
        // With no assist_action stored, the assist activity starts ActivitySelectionMenu.
        Robolectric.buildActivity(ActivityAssist.class, new Intent(Intent.ACTION_ASSIST)).setup();
        assertEquals(ActivitySelectionMenu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // commit() writes the value synchronously, before the second assist start reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("assist_action", PREFIX + "ACTION_VOLUME").commit();
        Robolectric.buildActivity(ActivityAssist.class, new Intent(Intent.ACTION_ASSIST)).setup();
        // The start at the previous check was already consumed, so this returns the second assist
        // activity's start.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityShortcutVolume.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }
}
