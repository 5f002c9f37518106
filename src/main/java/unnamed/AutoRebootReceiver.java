/*
 * One receiver class serves two owners, chosen by kind. Kind 0 redraws ActivityAutoReboot's
 * battery-optimization row; any other kind treats the target as the accessibility service and
 * reacts to power being connected. In that branch it checks the settings and maps the charger type
 * from the sticky battery broadcast to a source number. If that source is enabled, it posts an
 * AccessibilityActionTask on the main looper after the stored clear-recents delay.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;
import net.raltatia.accessibility_shortcut.ui.ActivityAutoReboot;

/**
 * The app's runtime-registered receivers. Kind 0: ActivityAutoReboot, on a
 * power-save whitelist change. Kind 3: ServiceAccessibility, on ACTION_POWER_CONNECTED.
 */
public final class AutoRebootReceiver extends BroadcastReceiver {
    public final byte kind;
    /**
     * The target is cast according to kind, so the kind passed to the constructor must match the
     * target's type.
     */
    public final Object target;

    public AutoRebootReceiver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                // Refreshes the battery-optimization row the way the fragment's onResume does.
                ActivityAutoReboot activity = (ActivityAutoReboot) target;
                // If the container holds no AutoRebootFragment, for example while it is not yet
                // attached, the broadcast is ignored.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (!(fragment instanceof ActivityAutoReboot.AutoRebootFragment)) {
                    return;
                }
                Preference powerSaving = ((ActivityAutoReboot.AutoRebootFragment) fragment).mIgnoreBatteryOptimizations;
                if (powerSaving == null) {
                    return;
                }
                boolean isAllowed = ActivityUtils.isIgnoringBatteryOptimizations(activity);
                // While the app is still optimized, the summary gains a second line asking to
                // allow, and the icon becomes the NG icon; once exempt, the summary is the plain
                // text with the OK icon.
                powerSaving.setSummary(activity.getString(R.string.pref_ignore_battery_optimizations_summary) +
                        (isAllowed ? "" : "\n" + activity.getString(R.string.str_please_allow)));
                powerSaving.setIcon(isAllowed ? R.drawable.ic_stat_ok : R.drawable.ic_stat_ng);
                return;
            }
            default: {
                ServiceAccessibility service = (ServiceAccessibility) target;
                PreferenceStore store = new PreferenceStore(service);
                // power_connected is the main switch and is off by default; the check for each
                // source follows.
                if (!store.preferences.getBoolean("power_connected", false)) {
                    return;
                }
                // The plug type is in the sticky battery broadcast: 1 AC, 2 USB, 4 wireless.
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                // With no sticky battery intent, plugged is 0, which matches no type, and the
                // method returns.
                int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                // isPowerSourceEnabled numbers sources 1 AC, 2 USB and 3 wireless, unlike the
                // platform's plug values 1, 2 and 4; for example, wireless charging gives plugged
                // 4 and source 3.
                int source;
                // The tests use equality, so any other plug value returns without acting.
                if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                    source = 1;
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                    source = 2;
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                    source = 3;
                } else {
                    return;
                }
                if (!store.isPowerSourceEnabled(source)) {
                    return;
                }
                // Unlocked: clear recent apps without confirmation, whose click then locks the
                // screen (kind 11). Already on the lock screen: just lock (kind 10).
                KeyguardManager keyguardManager = service.getSystemService(KeyguardManager.class);
                // If no KeyguardManager is available, the device is treated as unlocked and kind
                // 11 is used.
                byte action = keyguardManager != null && keyguardManager.isKeyguardLocked() ? (byte) 10 : (byte) 11;
                // The delay comes from the stored clear-recents delay, converted to milliseconds
                // by DurationUtils; the task runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new AccessibilityActionTask(service, action),
                        DurationUtils.toMillis(store.getClearRecentsDelayTime()));
            }
        }
    }
}
