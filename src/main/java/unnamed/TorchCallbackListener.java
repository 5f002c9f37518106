package unnamed;

import android.hardware.camera2.CameraManager;
import android.service.quicksettings.Tile;

import net.raltatia.accessibility_shortcut.service.ServiceTileTorch;
import net.raltatia.accessibility_shortcut.service.ServiceTorch;

/**
 * Torch callback of the torch tile (kind 0) and of the torch service (kind 1). Both follow the
 * first camera that reports; later reports of other cameras are ignored.
 */
public final class TorchCallbackListener extends CameraManager.TorchCallback {
    public final Object owner;
    public final byte kind;

    public TorchCallbackListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onTorchModeChanged(String cameraId, boolean enabled) {
        switch (kind) {
            case 0:
                // The tile shows the torch's state, and its click asks for the opposite.
                ServiceTileTorch tileService = (ServiceTileTorch) owner;
                if (!tileService.cameraId.isEmpty() && !tileService.cameraId.equals(cameraId)) {
                    return;
                }
                tileService.cameraId = cameraId;
                tileService.torchOn = enabled;
                setTileState(tileService, enabled ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
                break;
            default:
                // The first report toggles the torch; the service then runs until the torch is off.
                ServiceTorch service = (ServiceTorch) owner;
                if (service.cameraId == null) {
                    service.cameraId = cameraId;
                    service.torchOn = enabled;
                    try {
                        service.cameraManager.setTorchMode(cameraId, !enabled);
                    } catch (Exception exception) {
                        service.stopTorchCallback();
                        service.stopSelf();
                    }
                } else if (service.cameraId.equals(cameraId)) {
                    service.torchOn = enabled;
                    if (!enabled) {
                        service.stopTorchCallback();
                        service.stopSelf();
                    }
                }
                break;
        }
    }

    @Override
    public final void onTorchModeUnavailable(String cameraId) {
        if (kind == 0) {
            ServiceTileTorch tileService = (ServiceTileTorch) owner;
            if (tileService.cameraId.isEmpty() || tileService.cameraId.equals(cameraId)) {
                setTileState(tileService, Tile.STATE_UNAVAILABLE);
            }
        }
    }

    private static void setTileState(ServiceTileTorch tileService, int state) {
        Tile tile = tileService.getQsTile();
        // getQsTile can return null while the tile is not bound.
        if (tile != null) {
            tile.setState(state);
            tile.updateTile();
        }
    }
}
