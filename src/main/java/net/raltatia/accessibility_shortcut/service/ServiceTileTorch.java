/*
 * Quick Settings tile that flips the camera torch. While the tile listens, it holds a
 * CameraManager and a registered TorchCallbackListener that is given this instance. A tap asks the
 * torch of cameraId to take the opposite of torchOn.
 */
package net.raltatia.accessibility_shortcut.service;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.service.quicksettings.TileService;

import unnamed.TorchCallbackListener;

public final class ServiceTileTorch extends TileService {
    public String cameraId = "";
    public CameraManager cameraManager;
    public boolean torchOn;
    public TorchCallbackListener torchCallback;

    @Override
    public final void onClick() {
        try {
            // This class never writes cameraId or torchOn. If onStartListening has not set
            // cameraManager, the call throws, the exception is caught, and the tap does nothing.
            cameraManager.setTorchMode(cameraId, !torchOn);
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onStartListening() {
        try {
            Object object;

            object = getSystemService(Context.CAMERA_SERVICE);

            cameraManager = (CameraManager) object;

            // A new listener is made on each start and unregistered in onStopListening, so every
            // start needs a matching stop.
            torchCallback = new TorchCallbackListener(this, (byte) 0);

            cameraManager.registerTorchCallback(torchCallback, new Handler(Looper.getMainLooper()));

        } catch (Exception exception) {
        }

    }

    @Override
    public final void onStopListening() {
        try {
            cameraManager.unregisterTorchCallback(torchCallback);
        } catch (Exception exception) {
        }
    }

}
