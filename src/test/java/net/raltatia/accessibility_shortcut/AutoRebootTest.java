/*
 * Drives the auto-reboot and power-connected features end to end under Robolectric. The settings
 * screens write preferences and schedule an exact alarm, the test fires the alarm's PendingIntent
 * by hand, and it waits for the receivers' background work before checking the rescheduled alarm
 * and the started ServiceAccessibility. arm() stores an every-day schedule at the current minute,
 * lets TypefaceCreator.resetAutoReboot schedule the alarm, then takes that alarm out of the shadow
 * list, so each later await sees only the alarm the app sets next. showButton fakes the
 * accessibility UI: it installs a one-button window and sends a window-state event for the service
 * to act on.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import net.raltatia.accessibility_shortcut.receiver.ReceiverBoot;
import net.raltatia.accessibility_shortcut.receiver.ReceiverReplaced;
import net.raltatia.accessibility_shortcut.receiver.ReceiverScheduleExactAlarm;
import net.raltatia.accessibility_shortcut.receiver.ReceiverTimeChanged;
import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;
import net.raltatia.accessibility_shortcut.ui.ActivityAutoReboot;
import net.raltatia.accessibility_shortcut.ui.ActivityPowerConnected;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import unnamed.TypefaceCreator;

// The lead's node-search shadow: Robolectric's nodes have no findAccessibilityNodeInfosByText.
@RunWith(AndroidStart.class)
@Config(shadows = Start.ShadowNodeSearch.class)
public class AutoRebootTest {
    /**
     * Action the app puts on the alarm's PendingIntent and on the intent that starts
     * ServiceAccessibility; the tests compare both against it.
     */
    private static final String ACTION_AUTO_REBOOT = "net.raltatia.accessibility_shortcut.ACTION_AUTO_REBOOT";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Shadow of the app's AlarmManager. getNextScheduledAlarm removes the alarm it returns, while
     * peekNextScheduledAlarm leaves it in place, and the tests rely on that difference.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    @Before
    public void setUp() {
        // Lets the app take the exact-alarm path. The setting is static, so it is set again before
        // every test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private static void idle(long millis) {
        // Runs main-looper tasks that fall due within the given time, advancing Robolectric's
        // clock so posted delays such as the reboot delay can elapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Receivers work in a background coroutine: waits for it. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds, and returns quietly on timeout so
        // that the caller's assertions fail instead. Each round also drains main-looper tasks that
        // are due, in case the background work posts back.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
    }

    private void battery(int level) {
        // The broadcast is sticky, so code that reads ACTION_BATTERY_CHANGED with a null receiver
        // gets it. The level is out of a scale of 100, so 80 means 80 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
    }

    /**
     * Auto reboot on every day at this minute, the alarm set by the app (for tomorrow), the screen
     * off. The app reads the real clock, which the test can't move.
     */
    private ScheduledAlarm arm() {
        // The current local hour and minute become the reboot time, so the next occurrence the app
        // computes is one day ahead.
        Calendar now = Calendar.getInstance();
        SharedPreferences.Editor editor = prefs.edit().putBoolean("auto_reboot", true)
                .putInt("auto_reboot_hour", now.get(Calendar.HOUR_OF_DAY)).putInt("auto_reboot_minute", now.get(Calendar.MINUTE));
        // Keys auto_reboot_week1 to auto_reboot_week7 follow Calendar.DAY_OF_WEEK, from 1 for
        // Sunday to 7 for Saturday. With all of them set, every day qualifies.
        for (int day = 1; day <= 7; day++) {
            editor.putBoolean("auto_reboot_week" + day, true);
        }
        // commit writes synchronously, so the schedule is stored before resetAutoReboot reads it.
        editor.commit();
        TypefaceCreator.resetAutoReboot(app);
        // Screen off, the state in which the alarm handling is tested.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        // Taking the alarm out of the shadow list leaves the list empty, so await can detect the
        // alarm the app sets after firing.
        return alarms.getNextScheduledAlarm();
    }

    private static AccessibilityNodeInfo showButton(ServiceAccessibility service, String text) {
        // Builds a root with one clickable child carrying the given text; ShadowNodeSearch lets
        // the service find that child by its text.
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        button.setText(text);
        button.setClickable(true);
        shadowOf(root).addChild(button);
        shadowOf(service).setRootInActiveWindow(root);
        // The window-state event is what makes the service look at the new root.
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        return button;
    }

    @Test
    public void screenSchedulesExactAlarmForNextChosenDayAndTime() {
        ActivityAutoReboot activity = Robolectric.buildActivity(ActivityAutoReboot.class).setup().get();
        ActivityAutoReboot.AutoRebootFragment fragment = (ActivityAutoReboot.AutoRebootFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Turning auto reboot on must make the schedule category visible.
        fragment.findPreference("auto_reboot").performClick();
        assertTrue(fragment.mCateRunningSchedules.isVisible());

        // The day after tomorrow, chosen in the weekday dialog, at 4:30 from the time picker.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        fragment.findPreference("auto_reboot_week").performClick();
        AlertDialog weekDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list position is DAY_OF_WEEK - 1, so Tuesday (3) is item 2. The checks below then
        // expect pref key auto_reboot_week3 and string str_week3.
        weekDialog.getListView().performItemClick(null, day.get(Calendar.DAY_OF_WEEK) - 1, 0);
        weekDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        fragment.findPreference("auto_reboot_time").performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(4, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the posted rescheduling run before the checks.
        idle(0);

        assertTrue(prefs.getBoolean("auto_reboot_week" + day.get(Calendar.DAY_OF_WEEK), false));
        assertEquals(4, prefs.getInt("auto_reboot_hour", 0));
        int[] weekdays = {R.string.str_week1, R.string.str_week2, R.string.str_week3, R.string.str_week4,
                R.string.str_week5, R.string.str_week6, R.string.str_week7};
        assertEquals(app.getString(weekdays[day.get(Calendar.DAY_OF_WEEK) - 1]), fragment.mAutoRebootWeek.getSummary().toString());
        // Exactly one alarm is pending after the day and time changes.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The expected trigger is two days from now at 04:30:00.000 local time, with seconds and
        // milliseconds cleared to match the app's trigger.
        day.set(Calendar.HOUR_OF_DAY, 4);
        day.set(Calendar.MINUTE, 30);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertEquals(day.getTimeInMillis(), alarm.getTriggerAtMs());
        // isAllowWhileIdle holds for alarms set with an allow-while-idle method, which can fire
        // during Doze.
        assertTrue(alarm.isAllowWhileIdle());
        assertEquals(ACTION_AUTO_REBOOT, shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void alarmWithScreenOffAndBatteryAt80RebootsAndRearms() throws Exception {
        ScheduledAlarm alarm = arm();
        battery(80);
        // Fires the alarm's PendingIntent directly instead of advancing the clock.
        alarm.operation.send();
        await(() -> !alarms.getScheduledAlarms().isEmpty());

        // Re-armed for the next chosen day.
        assertEquals(alarm.getTriggerAtMs(), alarms.peekNextScheduledAlarm().getTriggerAtMs());

        // The service opens the power dialog after the reboot delay and clicks its reboot text.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ACTION_AUTO_REBOOT, started.getAction());
        // startCommand(0, 1) hands the started intent to onStartCommand.
        ServiceAccessibility service = Robolectric.buildService(ServiceAccessibility.class, started).create().startCommand(0, 1).get();
        // One second of looper time covers the delay before the power dialog opens.
        idle(1000);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG), shadowOf(service).getGlobalActionsPerformed());
        AccessibilityNodeInfo restart = showButton(service, app.getString(R.string.str_reboot));
        // Gives the service time to find and click the reboot text.
        idle(1000);
        assertTrue(shadowOf(restart).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        // The main screen's summary shows this time.
        assertTrue(prefs.getLong("auto_reboot_time_millis", 0) > 0);
    }

    @Test
    public void alarmWithBatteryAt20SchedulesRetry() throws Exception {
        ScheduledAlarm alarm = arm();
        battery(20);
        alarm.operation.send();
        await(() -> !alarms.getScheduledAlarms().isEmpty());

        // Within an hour of the reboot time: again in 15 minutes.
        long retryIn = alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(retryIn > 14 * 60 * 1000 && retryIn <= 15 * 60 * 1000);
        // No reboot is attempted at 20 percent.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void alarmHoursBeforeTheRebootTimeWaitsForIt() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is noon now; the reboot time moves to 15:00 after the alarm is set.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * 3600000L - System.currentTimeMillis() % 86400000L), "noon"));
        try {
            ScheduledAlarm alarm = arm();
            // Moving the reboot time to 15:00 after arming makes the alarm fire three hours early.
            prefs.edit().putInt("auto_reboot_hour", 15).putInt("auto_reboot_minute", 0).commit();
            battery(20);
            alarm.operation.send();
            await(() -> !alarms.getScheduledAlarms().isEmpty());

            Calendar reboot = Calendar.getInstance();
            reboot.set(Calendar.HOUR_OF_DAY, 15);
            reboot.set(Calendar.MINUTE, 0);
            reboot.set(Calendar.SECOND, 0);
            reboot.set(Calendar.MILLISECOND, 0);
            // With low battery three hours before the reboot time, the next alarm is the reboot
            // time today rather than a 15-minute retry.
            assertEquals(reboot.getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
        } finally {
            // Restores the JVM-wide default zone for later tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void rearmBroadcastsSetTheAlarmAgain() throws InterruptedException {
        arm();
        // Pairs each receiver class with an action that starts it; setClass sends each broadcast
        // to that one class only.
        Object[][] receivers = {
                {ReceiverBoot.class, Intent.ACTION_BOOT_COMPLETED},
                {ReceiverReplaced.class, Intent.ACTION_MY_PACKAGE_REPLACED},
                {ReceiverScheduleExactAlarm.class, AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED},
                {ReceiverTimeChanged.class, Intent.ACTION_TIMEZONE_CHANGED}};
        for (Object[] receiver : receivers) {
            app.sendBroadcast(new Intent((String) receiver[1]).setClass(app, (Class<?>) receiver[0]));
            await(() -> !alarms.getScheduledAlarms().isEmpty());
            // The receiver's class name labels which receiver failed.
            assertEquals(receiver[0].toString(), 1, alarms.getScheduledAlarms().size());
            // Removing the alarm empties the list for the next receiver's await.
            alarms.getNextScheduledAlarm();
        }
    }

    @Test
    public void powerConnectedScreenStoresSources() {
        ActivityPowerConnected activity = Robolectric.buildActivity(ActivityPowerConnected.class).setup().get();
        ActivityPowerConnected.PowerConnectedFragment fragment = (ActivityPowerConnected.PowerConnectedFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Enables the feature, then opens the dialog for choosing plug sources.
        fragment.findPreference("power_connected").performClick();
        fragment.findPreference("power_connected_plugged").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Items 0 and 2 are chosen; the summary joins their names with a middle dot.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getListView().performItemClick(null, 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        assertTrue(prefs.getBoolean("power_connected", false));
        assertEquals("AC・Wireless", fragment.mPowerConnectedPlugged.getSummary().toString());
    }

    @Test
    public void powerConnectedFromChosenSourceClearsRecentsAndLocks() {
        // Only flag power_connected_plugged3 is chosen. The dialog test shows that list item 2,
        // the third item, is Wireless.
        prefs.edit().putBoolean("power_connected", true).putBoolean("power_connected_plugged3", true).commit();
        ServiceAccessibility service = Robolectric.buildService(ServiceAccessibility.class).create().get();
        for (int plugged : new int[]{BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_PLUGGED_WIRELESS}) {
            // The sticky intent tells the app which source is plugged in when
            // ACTION_POWER_CONNECTED arrives.
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
            app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
            idle(1000);
            // USB is not chosen: nothing happens. Wireless is: the recent apps open.
            assertEquals(plugged == BatteryManager.BATTERY_PLUGGED_USB ? List.of() : List.of(AccessibilityService.GLOBAL_ACTION_RECENTS),
                    shadowOf(service).getGlobalActionsPerformed());
        }
        // Shows the recents screen's clear-all button for the service to click.
        AccessibilityNodeInfo clearAll = showButton(service, app.getString(R.string.str_clear_recents));
        // Two seconds of looper time for the click and the lock that follows it.
        idle(2000);
        assertTrue(shadowOf(clearAll).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        // Index 0 is the recents action from the wireless pass, and index 1 is the lock that
        // follows clearing.
        assertEquals(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN, (int) shadowOf(service).getGlobalActionsPerformed().get(1));
    }
}
