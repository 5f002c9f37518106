/*
 * Drives the shortcut actions under Robolectric with the AndroidStart runner and the shadows from
 * Start. launch creates a shortcut activity, asserts it finished, and calls handOver. handOver
 * pops the next started service intent, builds the real ServiceAccessibility with it, optionally
 * sets the active window, and runs onStartCommand. after then moves the main looper's clock on and
 * returns the global actions performed so far. Click-based actions also use window to build a node
 * tree, and clicksAfterNextEvent to feed an event and read the button's clicks.
 */
package net.raltatia.accessibility_shortcut;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_POWER_DIALOG;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.List;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;
import net.raltatia.accessibility_shortcut.ui.ActivityDialogMessage;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutBack;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutClearRecents;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutEndCall;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutLockScreen;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutNotifications;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutPowerDialog;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutQuickSettings;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutReboot;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutRecents;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutTakeScreenshot;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutVolume;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ShortcutLauncher;

/**
 * Each action from its entry point: the pinned shortcut (ACTION_MAIN) sends the action, the
 * service intent it started is handed to the real ServiceAccessibility, and what the service asks
 * of the system is checked.
 */
@RunWith(AndroidStart.class)
@Config(shadows = {Start.ShadowNodeSearch.class, Start.ShadowHostAccessibility.class, Start.ShadowVolumePanel.class})
public class ActionsTest {
    // The prefix of the service's action strings. Tests append a suffix, as in ACTION + "HOME", to
    // send an action without building an activity.
    private static final String ACTION = "net.raltatia.accessibility_shortcut.ACTION_";

    // The application Robolectric created; its shadow records the services and activities started
    // from it.
    private final Application app = RuntimeEnvironment.getApplication();

    // connected is a static field, so a test that sets it to false would carry that into later
    // tests. Resetting it before each test prevents that.
    @Before
    public void serviceOn() {
        Start.ShadowHostAccessibility.connected = true;
    }

    // A shortcut activity created with ACTION_MAIN must send its action and finish during
    // onCreate. The finish is asserted before the sent intent is handed over.
    private ServiceAccessibility launch(Class<? extends Activity> shortcut, AccessibilityNodeInfo window) {
        Activity activity = Robolectric.buildActivity(shortcut, new Intent(Intent.ACTION_MAIN)).create().get();
        assertTrue(activity.isFinishing());
        return handOver(window);
    }

    // Hands the service intent the app started to the real service, with the active window.
    private ServiceAccessibility handOver(AccessibilityNodeInfo window) {
        // getNextStartedService removes the oldest recorded intent, so each handOver consumes one.
        // If nothing was started it returns null and the test fails on the next line.
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceAccessibility.class.getName(), sent.getComponent().getClassName());
        // The root window is set on the service's shadow before onStartCommand runs, so the action
        // can already search the nodes when it starts.
        ServiceController<ServiceAccessibility> controller = Robolectric.buildService(ServiceAccessibility.class, sent).create();
        if (window != null) shadowOf(controller.get()).setRootInActiveWindow(window);
        // Calls onStartCommand with flags 0 and start id 1; the service reads the action from the
        // intent it was built with.
        return controller.startCommand(0, 1).get();
    }

    // idleFor moves the paused main looper's clock forward by ms and runs every task due by then;
    // 0 runs only tasks already due. The list is cumulative, so in recentsAfter100ms the second
    // call, at 100 ms in total, also sees anything from the first call.
    private static List<Integer> after(ServiceAccessibility service, long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return shadowOf(service).getGlobalActionsPerformed();
    }

    // A window holding a clickable button whose text is in a child node, as system screens do.
    private static AccessibilityNodeInfo window(AccessibilityNodeInfo button, String text) {
        // The text sits on the child node and the clickable flag on its parent. The tests expect
        // ACTION_CLICK on the parent, not on the label.
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo label = AccessibilityNodeInfo.obtain();
        label.setText(text);
        button.setClickable(true);
        shadowOf(button).addChild(label);
        shadowOf(root).addChild(button);
        return root;
    }

    // The screen changed after a global action; the next event arms the click, which follows
    // after the delay.
    private static List<Integer> clicksAfterNextEvent(ServiceAccessibility service, AccessibilityNodeInfo button) {
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        after(service, 1000);
        // getPerformedActions lists only the actions performed on this node, so an empty list
        // means the button was never clicked.
        return shadowOf(button).getPerformedActions();
    }

    @Test
    public void back() {
        // A delay of 0 runs only work that is already due, so these immediate actions must be
        // performed without any delay.
        assertEquals(List.of(GLOBAL_ACTION_BACK), after(launch(ActivityShortcutBack.class, null), 0));
    }

    @Test
    public void notifications() {
        assertEquals(List.of(GLOBAL_ACTION_NOTIFICATIONS), after(launch(ActivityShortcutNotifications.class, null), 0));
    }

    @Test
    public void quickSettings() {
        assertEquals(List.of(GLOBAL_ACTION_QUICK_SETTINGS), after(launch(ActivityShortcutQuickSettings.class, null), 0));
    }

    @Test
    public void powerDialog() {
        assertEquals(List.of(GLOBAL_ACTION_POWER_DIALOG), after(launch(ActivityShortcutPowerDialog.class, null), 0));
    }

    @Test
    public void lockScreen() {
        assertEquals(List.of(GLOBAL_ACTION_LOCK_SCREEN), after(launch(ActivityShortcutLockScreen.class, null), 0));
    }

    @Test
    public void recentsAfter100ms() {
        ServiceAccessibility service = launch(ActivityShortcutRecents.class, null);
        // Two steps fix the delay at 100 ms: nothing has happened by 90 ms, and recents has been
        // opened by 100 ms.
        assertEquals(List.of(), after(service, 90));
        assertEquals(List.of(GLOBAL_ACTION_RECENTS), after(service, 10));
    }

    @Test
    public void screenshotAfterItsDelay() {
        // The preference holds seconds as a string. "2" means 2000 ms, so nothing happens by 1990
        // ms and the screenshot comes at 2000 ms. commit writes synchronously, so the service sees
        // the value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("screenshot_delay_time", "2").commit();
        ServiceAccessibility service = launch(ActivityShortcutTakeScreenshot.class, null);
        assertEquals(List.of(), after(service, 1990));
        assertEquals(List.of(GLOBAL_ACTION_TAKE_SCREENSHOT), after(service, 10));
    }

    @Test
    public void home() {
        // No activity is built here: the launcher starts the service intent itself, and handOver
        // picks that intent up.
        ShortcutLauncher.launch(app, ACTION + "HOME", null);
        assertEquals(List.of(GLOBAL_ACTION_HOME), after(handOver(null), 0));
    }

    @Test
    public void closeShade() {
        // ServiceTileClose's action.
        ShortcutLauncher.launch(app, ACTION + "CLOSE", null);
        assertEquals(List.of(GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE), after(handOver(null), 0));
    }

    @Test
    public void clearRecentsClicksClearAll() {
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        ServiceAccessibility service = launch(ActivityShortcutClearRecents.class, window(button, app.getString(R.string.str_clear_recents)));
        // Within the first second, clear recents goes home and then opens recents. The click on
        // the clear-all button only follows the next event.
        assertEquals(List.of(GLOBAL_ACTION_HOME, GLOBAL_ACTION_RECENTS), after(service, 1000));
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_CLICK), clicksAfterNextEvent(service, button));
    }

    @Test
    public void rebootClicksRestart() {
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        ServiceAccessibility service = launch(ActivityShortcutReboot.class, window(button, app.getString(R.string.str_reboot)));
        assertEquals(List.of(GLOBAL_ACTION_POWER_DIALOG), after(service, 1000));
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_CLICK), clicksAfterNextEvent(service, button));
        // The manual reboot leaves auto_reboot_time_millis at its default of 0.
        // autoRebootStoresItsTime shows that the alarm's action writes it.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getLong("auto_reboot_time_millis", 0));
    }

    @Test
    public void autoRebootStoresItsTime() {
        // The alarm's action: no confirmation, so the click records when it rebooted.
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        ShortcutLauncher.launch(app, ACTION + "AUTO_REBOOT", null);
        ServiceAccessibility service = handOver(window(button, app.getString(R.string.str_reboot)));
        assertEquals(List.of(GLOBAL_ACTION_POWER_DIALOG), after(service, 1000));
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_CLICK), clicksAfterNextEvent(service, button));
        // Any positive value shows that a time was written when the button was clicked.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("auto_reboot_time_millis", 0) > 0);
    }

    @Test
    public void failedActionOpensTheDialogWhoseOkOpensAccessibilitySettings() {
        // With the service reported as disconnected, the notifications action performs no global
        // action and starts ActivityDialogMessage instead.
        Start.ShadowHostAccessibility.connected = false;
        after(launch(ActivityShortcutNotifications.class, null), 0);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDialogMessage.class.getName(), shown.getComponent().getClassName());
        // setup runs the activity through to resumed, so its dialog is created and becomes the
        // latest dialog.
        Activity activity = Robolectric.buildActivity(ActivityDialogMessage.class, shown).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.msg_turn_on), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // AlertDialog delivers a button click through a handler message, so the main looper is
        // idled before the started activity is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endCallWithoutACallToasts() {
        // ANSWER_PHONE_CALLS is granted first, so the outcome checked is the one for having no
        // call in progress. The looper is idled so posted work runs before the latest toast is
        // read.
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        Robolectric.buildActivity(ActivityShortcutEndCall.class, new Intent(Intent.ACTION_MAIN)).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.msg_not_call), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeShowsThePanel() {
        // panelShown is a static counter on the shadow that keeps its value across tests. The test
        // therefore compares against the value read beforehand, not against 1.
        int shown = Start.ShadowVolumePanel.panelShown;
        Robolectric.buildActivity(ActivityShortcutVolume.class, new Intent(Intent.ACTION_MAIN)).create();
        assertEquals(shown + 1, Start.ShadowVolumePanel.panelShown);
    }
}
