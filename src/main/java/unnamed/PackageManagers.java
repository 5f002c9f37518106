/*
 * Wraps PackageManager activity and application look-ups so that API 33 and later get the typed
 * flag objects, while earlier levels get the int overloads. Both methods throw
 * NameNotFoundException when the target is not found.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * PackageManager look-ups with the flag type of the running API level.
 */
public final class PackageManagers {

    private PackageManagers() {
    }

    /**
     * Always asks with flags 0, so no optional ActivityInfo data is requested.
     */
    public static ActivityInfo getActivityInfoCompat(PackageManager pm, ComponentName componentName) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return pm.getActivityInfo(componentName, PackageManager.ComponentInfoFlags.of(0));
        }
        return pm.getActivityInfo(componentName, 0);
    }

    /**
     * Passes the caller's flags through unchanged; only how they are wrapped differs by API level.
     */
    public static ApplicationInfo getApplicationInfoCompat(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return pm.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags));
        }
        return pm.getApplicationInfo(packageName, flags);
    }
}
