package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

/**
 * Static helpers shared by the app's screens and services.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tells the user that something failed, with the exception's message.
     */
    public static void showError(Context context, Exception e) {
        Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
    }

    /**
     * Opens a web page; a device with no browser gets the error instead of a crash.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showError(context, e);
        }
    }

    /**
     * Closes the app's own overlay activity (selection menu, message dialog) before an action, so
     * that it is not in the screenshot or recents.
     */
    public static void prepareAction(Context context) {
        Activity activity = VisibilityTracker.visible.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void reportException(Context context, Exception e) {
        Log.e(context.getPackageName(), "action failed", e);
    }

    /**
     * Shows a failure; a cancelled coroutine is none, and true tells the caller to stop quietly.
     */
    public static boolean handleException(Context context, Exception e) {
        if (e instanceof java.util.concurrent.CancellationException) {
            return true;
        }
        showError(context, e);
        return false;
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Before the edit screen opens another app to look for its switches: puts the app's own
     * task behind it, so that the service reads the target's window.
     */
    public static void prepare(Activity activity) {
        activity.moveTaskToBack(true);
    }

    /**
     * An intent to start the activity later; with no intent, the app's launcher screen.
     */
    public static PendingIntent getPendingActivity(Context context, int requestCode, Intent intent) {
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * The "open settings" button of a permission dialog: opens the app's details screen, where
     * the permission can be granted.
     */
    public static void handleDialogClick(Activity activity) {
        activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
