/*
 * Turns an incoming push message that has both a title and a body into a notification on the
 * "news_developer" channel, and creates that channel if it is missing. The message's data pairs
 * are copied into a map and passed to DeveloperNews.createIntent. ActivityUtils.getPendingActivity
 * then wraps the returned intent as the notification's tap action. New registration tokens are
 * received, but nothing is done with them.
 */
package net.raltatia.accessibility_shortcut.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ActivityUtils;
import unnamed.DeveloperNews;

public final class ServiceFirebaseMessaging extends FirebaseMessagingService {

    // Shows a notification for an incoming message that carries a title and a body.
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // getNotification() reads the notification payload from the raw bundle once and keeps it
        // on the message, so later reads reuse it.
        RemoteMessage.Notification notification = message.getNotification();

        // A message without a notification payload, or whose payload lacks a title or a body, is
        // dropped and no notification is shown.
        if (notification != null) {
            if (notification.getTitle() != null) {
                String title;

                if (notification.getBody() != null) {
                    String body;
                    Context context;

                    title = notification.getTitle();
                    body = notification.getBody();
                    context = getApplicationContext();

                    Map<String, String> data;
                    HashMap<String, String> intentData;
                    NotificationManager notificationManager;
                    NotificationChannel newsDeveloperChannel;
                    PendingIntent pendingIntent;
                    NotificationCompat.Builder notificationBuilder;
                    NotificationCompat.BigTextStyle bigTextStyle;
                    Notification newsNotification;

                    // The data map keeps only String values. It drops transport keys: anything
                    // starting with "google." or "gcm.", plus "from", "message_type" and
                    // "collapse_key". A bundle with no other string entries gives an empty map.
                    data = message.getData();
                    // The data is copied into a new HashMap, which is the type handed to
                    // DeveloperNews.createIntent; an empty data map gives an empty copy.
                    intentData = new HashMap<>();
                    intentData.putAll(data);
                    notificationManager = context.getSystemService(NotificationManager.class);

                    // The channel is looked up by id first, so it is created only once and later
                    // messages reuse it as it stands.
                    if (notificationManager.getNotificationChannel("news_developer") == null) {
                        newsDeveloperChannel = new NotificationChannel("news_developer", context.getString(R.string.channel_news_developer), NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(newsDeveloperChannel);
                    }

                    // Request code 999 here and notification id 999 below are fixed, so a second
                    // message replaces the first notification instead of adding another beside it.
                    pendingIntent = ActivityUtils.getPendingActivity(context, 999, DeveloperNews.createIntent(context, intentData));
                    notificationBuilder = new NotificationCompat.Builder(context, "news_developer");
                    notificationBuilder.setChannelId("news_developer");
                    notificationBuilder.setSmallIcon(R.drawable.ic_news_developer);
                    notificationBuilder.setColor(context.getColor(R.color.ic_launcher_background));
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(body);
                    // Content text alone shows one line when collapsed; the big-text style shows
                    // the whole body when the notification is expanded.
                    bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(body);
                    notificationBuilder.setStyle(bigTextStyle);
                    notificationBuilder.setContentIntent(pendingIntent);
                    // Auto-cancel removes the notification once the user taps it.
                    notificationBuilder.setAutoCancel(true);
                    newsNotification = notificationBuilder.build();
                    notificationManager.notify(999, newsNotification);
                }
            }
        }
    }

    /**
     * A new registration token is accepted and discarded here; it is neither stored nor sent.
     */
    @Override
    public final void onNewToken(String token) {
    }
}
