package net.raltatia.accessibility_shortcut.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ActivityUtils;
import unnamed.TorchCallbackListener;

/**
 * A started foreground service that keeps a torch callback registered for its whole lifetime.
 */
public final class ServiceTorch extends Service {
    public static final int NO_FLAGS = 0;

    public CameraManager cameraManager;
    public TorchCallbackListener torchCallback;
    // Set by the torch callback's first report; null until then.
    public String cameraId;
    public boolean torchOn;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so the service runs only when started.
        return null;
    }

    @Override
    public final void onCreate() {
        NotificationManager notificationManager;
        NotificationChannel notificationChannel;

        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationChannel = notificationManager.getNotificationChannel("net.raltatia.accessibility_shortcut.ServiceTorch");

        // The channel is created once: low importance, silent, without vibration, lights or badge,
        // and hidden on the lock screen. These settings stay fixed after the first creation.
        if (notificationChannel == null) {
            notificationChannel = new NotificationChannel("net.raltatia.accessibility_shortcut.ServiceTorch", this.getString(R.string.channel_name_background_service), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        try {
            NotificationCompat.Builder notificationBuilder;
            Notification notification;
            Intent emptyIntent;
            PendingIntent contentIntent;
            int fgsType;

            notificationBuilder = new NotificationCompat.Builder(this, "net.raltatia.accessibility_shortcut.ServiceTorch");

            notificationBuilder.setSmallIcon(R.drawable.ic_stat_info);
            notificationBuilder.setColor(getColor(R.color.ic_launcher_background));
            notificationBuilder.setContentTitle(getString(R.string.channel_name_background_service));
            notificationBuilder.setContentText(getString(R.string.msg_running));

            emptyIntent = new Intent();
            contentIntent = ActivityUtils.getPendingActivity(this, NO_FLAGS, emptyIntent);
            notificationBuilder.setContentIntent(contentIntent);

            // A zero time with showWhen off keeps a timestamp off the status notification.
            notificationBuilder.setWhen(0L);
            notificationBuilder.setShowWhen(false);
            // An ongoing notification cannot be swiped away while the service runs.
            notificationBuilder.setOngoing(true);

            notification = notificationBuilder.build();

            fgsType = NO_FLAGS;

            // API 34 requires a foreground service type. The special-use type has no time limit,
            // so the service runs for as long as the torch is on.
            if (Build.VERSION.SDK_INT >= 34) {
                fgsType = ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
            }

            // API 34 and up start with the type, API 29 to 33 use the typed helper with type 0,
            // and older releases use plain startForeground; all with id 99.
            if (Build.VERSION.SDK_INT >= 34) {
                ServiceCompat.startForeground(this, 99, notification, fgsType);
            } else {

                if (Build.VERSION.SDK_INT >= 29) {
                    ServiceCompat.startForeground(this, 99, notification, fgsType);
                } else {
                    this.startForeground(99, notification);
                }
            }

        } catch (final Exception exception) {
            // If going to the foreground fails, the service asks to stop. onCreate still goes on
            // to the torch registration below.
            stopSelf();
        }

        try {
            Object object;

            object = getSystemService(Context.CAMERA_SERVICE);

            cameraManager = (CameraManager) object;

            torchCallback = new TorchCallbackListener(this, (byte) 1);

            cameraManager.registerTorchCallback(torchCallback, new Handler(Looper.getMainLooper()));

        } catch (Exception exception) {
        }
    }

    /**
     * A start while the service runs (a second tap) toggles the torch again; the first start is
     * toggled by the callback's first report. Turning it off stops the service through the callback.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (cameraId != null) {
                cameraManager.setTorchMode(cameraId, !torchOn);
            }
        } catch (Exception exception) {
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The short-service time is up: the service must stop, or the system counts it as not
     * responding.
     */
    @Override
    public final void onTimeout(int startId) {
        stopTorchCallback();
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        // The callback is released before the base teardown runs.
        stopTorchCallback();
        super.onDestroy();
    }

    public final void stopTorchCallback() {
        try {

            // Clearing the field makes repeated calls do nothing. A missing camera manager ends in
            // the swallowed exception.
            if (torchCallback != null) {
                cameraManager.unregisterTorchCallback(torchCallback);
                torchCallback = null;
            }

        } catch (Exception exception) {
        }
    }
}
