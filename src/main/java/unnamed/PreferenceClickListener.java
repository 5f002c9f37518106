/*
 * Handles clicks on the auto-reboot screen, choosing the action by kind. Kinds 0 and 1 open
 * dialogs that write the app's SharedPreferences and then ask the fragment to refresh the summary
 * they change. Kind 2 and any other kind open system settings through startSettings, which shows
 * an error instead of throwing. Every click returns true.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.DateFormat;

import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.ui.ActivityAutoReboot;

/**
 * Clicks on AutoRebootFragment's rows. Kind 0: reboot time, 1: weekdays, 2: exact-alarm
 * permission, 3: battery optimization.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final ActivityAutoReboot.AutoRebootFragment fragment;
    public final byte kind;

    public PreferenceClickListener(ActivityAutoReboot.AutoRebootFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // A local copy that the dialog lambdas capture.
        ActivityAutoReboot.AutoRebootFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        // These are the same preferences that appPreferences reads, so the values written here are
        // the ones its getters return.
        SharedPreferences prefs = fragment.appPreferences().preferences;
        switch (kind) {
            case 0:
                // Opens at 3:00 when no time is stored yet. Hour and minute are written in one
                // apply before the summary is refreshed.
                new TimePickerDialog(context, (view, hourOfDay, minute) -> {
                    prefs.edit().putInt("auto_reboot_hour", hourOfDay).putInt("auto_reboot_minute", minute).apply();
                    fragment.updateRebootTime();
                }, prefs.getInt("auto_reboot_hour", 3), prefs.getInt("auto_reboot_minute", 0),
                        DateFormat.is24HourFormat(context)).show();
                return true;
            case 1: {
                // The arrays are rebuilt on each click from the stored values, so a cancelled
                // dialog leaves nothing behind.
                String[] labels = new String[7];
                boolean[] checked = new boolean[7];
                int[] names = {R.string.str_week1, R.string.str_week2, R.string.str_week3, R.string.str_week4,
                        R.string.str_week5, R.string.str_week6, R.string.str_week7};
                // Index i is Calendar.DAY_OF_WEEK i + 1, Sunday first.
                for (int i = 0; i < 7; i++) {
                    labels[i] = context.getString(names[i]);
                    // Reads through isWeekdayEnabled, but the OK handler writes the same
                    // "auto_reboot_week" + n keys directly. For example, i = 0 reads and writes
                    // auto_reboot_week1.
                    checked[i] = fragment.appPreferences().isWeekdayEnabled(i + 1);
                }
                // The same checked array goes to the dialog and to the OK handler. What is written
                // is whatever the array holds when OK is pressed.
                new MaterialAlertDialogBuilder(context)
                        .setTitle(R.string.pref_auto_reboot_week)
                        .setMultiChoiceItems(labels, checked, new ChoiceToggleDispatcher(checked, (byte) 1))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            SharedPreferences.Editor editor = prefs.edit();
                            for (int i = 0; i < 7; i++) {
                                editor.putBoolean("auto_reboot_week" + (i + 1), checked[i]);
                            }
                            editor.apply();
                            // apply updates the in-memory values at once, so the refresh already
                            // sees the new days.
                            fragment.updateRebootWeekSummary();
                        })
                        .show();
                return true;
            }
            case 2:
                // The package URI points the request at this app's own entry.
                startSettings(context, new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:" + context.getPackageName())));
                return true;
            // Every kind other than 0, 1 and 2 lands here.
            default:
                startSettings(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                return true;
        }
    }

    /**
     * Catches any exception from startActivity, for example when no activity handles the intent,
     * and shows it to the user instead of crashing.
     */
    private static void startSettings(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ActivityUtils.showError(context, e);
        }
    }
}
