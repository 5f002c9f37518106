package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import net.raltatia.accessibility_shortcut.R;

/**
 * The app's settings, kept in the default SharedPreferences that the settings screens write.
 */
public final class PreferenceStore {

    public final Context context;

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The one premium flag; only a completed or restored purchase sets it.
     */
    public final boolean isPurchased() {
        return preferences.getBoolean("premium", false);
    }

    public final void setPremium(boolean premium) {
        preferences.edit().putBoolean("premium", premium).apply();
    }

    // Delay settings, in seconds as the settings screen stores them (see DurationUtils.toMillis).
    public final String getScreenshotDelayTime() {
        return preferences.getString("screenshot_delay_time", context.getString(R.string.default_screenshot_delay_time));
    }

    public final String getClearRecentsDelayTime() {
        return preferences.getString("clear_recents_delay_time", context.getString(R.string.default_clear_recents_delay_time));
    }

    public final String getRebootDelayTime() {
        return preferences.getString("reboot_delay_time", context.getString(R.string.default_reboot_delay_time));
    }

    public final String getSwitchDelayTime() {
        return preferences.getString("switch_delay_time", context.getString(R.string.default_switch_delay_time));
    }

    /**
     * Power source n of the power-connected action: 1 AC, 2 USB, 3 wireless.
     */
    public final boolean isPowerSourceEnabled(int n) {
        return preferences.getBoolean("power_connected_plugged" + n, false);
    }

    public final void setPowerSourceEnabled(int n, boolean enabled) {
        preferences.edit().putBoolean("power_connected_plugged" + n, enabled).apply();
    }

    /**
     * Auto-reboot weekday n in Calendar.DAY_OF_WEEK order, 1 = Sunday.
     */
    public final boolean isWeekdayEnabled(int n) {
        return preferences.getBoolean("auto_reboot_week" + n, false);
    }

    /**
     * The action of selection-menu slot n (1 to 11); the default is entry n - 1 of
     * arr_selection_menu_value, as in pref_selection_edit.
     */
    public final String getSelectionMenuValue(int n) {
        return preferences.getString("selection_menu" + n, context.getResources().getStringArray(R.array.arr_selection_menu_value)[n - 1]);
    }
}
