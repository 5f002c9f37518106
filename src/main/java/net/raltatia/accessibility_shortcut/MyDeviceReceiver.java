/*
 * Device administrator receiver that adds no behavior of its own. Both lifecycle callbacks are
 * empty overrides, and every other admin broadcast falls through to DeviceAdminReceiver's
 * defaults.
 */
package net.raltatia.accessibility_shortcut;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public final class MyDeviceReceiver extends DeviceAdminReceiver {

    @Override
    public final void onDisabled(final Context context, final Intent intent) {
        // 何もしません。
    }

    @Override
    public final void onEnabled(final Context context, final Intent intent) {
        // 何もしません。
    }
}
