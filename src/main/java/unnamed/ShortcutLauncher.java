/*
 * Starts ServiceAccessibility with an intent that carries the action and any extras. An exception
 * from building or starting the intent goes to ActivityUtils.reportException and does not reach
 * the caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;

/**
 * Sends an action to the accessibility service, which reads it in onStartCommand.
 */
public final class ShortcutLauncher {

    private ShortcutLauncher() {
    }

    public static void launch(Context context, String action, Bundle extras) {
        try {
            Intent intent = new Intent(context, ServiceAccessibility.class).setAction(action);
            // With null extras the intent carries only the action.
            if (extras != null) {
                intent.putExtras(extras);
            }
            context.startService(intent);
        } catch (Exception e) {
            ActivityUtils.reportException(context, e);
        }
    }
}
