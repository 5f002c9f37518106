/*
 * Quick Settings tile that, when tapped, gets a shortcut intent for ACTION_REBOOT from
 * AccessibilityShortcutHelper and launches it while collapsing the panel; any failure is
 * swallowed. The tile marks itself active whenever it starts listening.
 */
package net.raltatia.accessibility_shortcut.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import unnamed.ActivityUtils;
import unnamed.AccessibilityShortcutHelper;

public final class ServiceTileReboot extends TileService {

    @Override
    public final void onClick() {
        try {
            Intent intent;
            intent = AccessibilityShortcutHelper.createShortcutIntent(this, "net.raltatia.accessibility_shortcut.ACTION_REBOOT", false);

            // The PendingIntent form of startActivityAndCollapse exists only from API 34, so
            // earlier releases pass the plain intent.
            if (Build.VERSION.SDK_INT >= 34) {
                PendingIntent pendingIntent;
                pendingIntent = ActivityUtils.getPendingActivity(this, 0, intent);
                startActivityAndCollapse(pendingIntent);

            } else {
                startActivityAndCollapse(intent);
            }

        } catch (Exception e) {
        }

    }

    @Override
    public final void onStartListening() {
        try {
            Tile tile;
            tile = getQsTile();

            // getQsTile may return null; the active state takes effect only after updateTile.
            if (tile != null) {
                tile.setState(Tile.STATE_ACTIVE);
                tile.updateTile();
            }

        } catch (Exception e) {
        }

    }
}
