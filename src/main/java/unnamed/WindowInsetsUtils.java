/*
 * Thin wrappers over WindowInsets and PackageManager: four getters each ask for one rounded corner
 * by its position constant, and requestChecksums forwards a checksum request while rethrowing any
 * failure unchecked.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.util.ArrayList;

public abstract class WindowInsetsUtils {
    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        // Position 1 is the top-right corner; the result can be null when the display reports
        // none.
        return windowInsets.getRoundedCorner(1);
    }

    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, PackageManager.OnChecksumsReadyListener callback) {
        try {
            // Passes false for split inclusion and 8 as the required checksum types; results
            // arrive through the callback.
            packageManager.requestChecksums(packageName, false, 8, trustedInstallers, callback);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }

    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
