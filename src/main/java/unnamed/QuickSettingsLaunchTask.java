/*
 * A Runnable that copies launch settings from a Bundle into a ServiceAccessibility and turns the
 * screen on if it is off. It then either opens quick settings or starts an explicit activity. The
 * bundle supplies package_name, activity_name, target_switch, lock_screen and checked. A
 * package_name of QS goes to ShortcutLauncher with the quick-settings action, and any other value
 * builds a MAIN intent for package_name and activity_name.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;

public final class QuickSettingsLaunchTask implements Runnable {
    public final ServiceAccessibility service;
    public final Bundle args;
    public final long timeoutMillis;

    public QuickSettingsLaunchTask(ServiceAccessibility serviceAccessibility, Bundle bundle, long j) {
        this.service = serviceAccessibility;
        this.args = bundle;
        this.timeoutMillis = j;
    }

    public final void run() {
        ServiceAccessibility serviceAccessibility = this.service;
        Bundle bundle = this.args;
        long timeout = this.timeoutMillis;

        // This flag is set before any other service field and is never cleared in this method.
        serviceAccessibility.pendingAction = true;

        String packageName = bundle.getString("package_name", "");

        packageName.getClass();
        serviceAccessibility.lastEventText = packageName;

        String targetSwitch = bundle.getString("target_switch", "");

        targetSwitch.getClass();
        serviceAccessibility.lastLabel = targetSwitch;

        // When the keys are absent, lock_screen defaults to 0 and checked defaults to 2.
        serviceAccessibility.pendingCount = bundle.getInt("lock_screen", 0);
        serviceAccessibility.mode = bundle.getInt("checked", 2);

        // Shifting left by 2 multiplies by four, so a 1500 ms timeout keeps the wake lock for 6000
        // ms.
        long wakeDuration = timeout << 2;

        Object powerService = serviceAccessibility.getSystemService("power");
        powerService.getClass();
        PowerManager powerManager = (PowerManager) powerService;
        // The wake lock is taken only when the screen is not interactive. The timed acquire
        // releases it after wakeDuration, and ON_AFTER_RELEASE keeps the screen on briefly after
        // that.
        if (!powerManager.isInteractive()) {
            // Turn the screen on while the target is being opened
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "myapp:qs_wakeup");
            wakeLock.acquire(wakeDuration);
        }

        // This reads package_name again with the one-argument getString, so a missing value also
        // becomes empty, the same as the value stored in lastEventText.
        String pkgName = bundle.getString("package_name");
        if (pkgName == null) {
            pkgName = "";
        }

        String activityName = bundle.getString("activity_name");
        if (activityName == null) {
            activityName = "";
        }

        // Only the exact literal QS takes this path, and activity_name is not used here.
        if (pkgName.equals("QS")) {
            ShortcutLauncher.launch(serviceAccessibility, "net.raltatia.accessibility_shortcut.ACTION_QUICK_SETTINGS", null);
        } else {
            // Launch errors, such as ActivityNotFoundException for an empty or unknown component,
            // are caught and ignored, leaving the service fields set above in place.
            try {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setClassName(pkgName, activityName);
                // NEW_TASK is needed to start an activity from a non-activity context like this
                // service, and CLEAR_TASK clears any existing task for that activity first.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                serviceAccessibility.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
