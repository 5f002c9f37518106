/*
 * Calls getPackageInfo with PackageInfoFlags on API 33 and later, and with plain int flags before
 * that. Both calls throw NameNotFoundException when the package cannot be found.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * PackageManager.getPackageInfo with the flag type of the running API level.
 */
public final class PackageInfos {

    private PackageInfos() {
    }

    public static PackageInfo get(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
        }
        return pm.getPackageInfo(packageName, flags);
    }
}
