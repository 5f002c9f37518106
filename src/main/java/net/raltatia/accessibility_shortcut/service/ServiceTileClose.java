/*
 * Quick Settings tile whose tap passes ACTION_CLOSE to ShortcutLauncher.launch, with no try around
 * the call, and which marks itself active each time it starts listening.
 */
package net.raltatia.accessibility_shortcut.service;

import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import unnamed.ShortcutLauncher;

public final class ServiceTileClose extends TileService {

    @Override
    public final void onClick() {
        ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_CLOSE", null);
    }

    @Override
    public final void onStartListening() {
        try {
            Tile tile;
            tile = getQsTile();

            // With no tile there is nothing to update; updateTile pushes the new state.
            if (tile != null) {
                tile.setState(Tile.STATE_ACTIVE);
                tile.updateTile();
            }

        } catch (Exception e) {
        }
    }
}
