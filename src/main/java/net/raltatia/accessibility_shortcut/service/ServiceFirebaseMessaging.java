package net.raltatia.accessibility_shortcut.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;
import java.util.Map;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ActivityUtils;
import unnamed.ArrayStringMap;
import unnamed.BaseWrapper;
import unnamed.ExpandedTextStyle;
import unnamed.MessageDataParser;
import unnamed.NotificationBuilder;
import unnamed.NotificationPayload;
import unnamed.PushMessage;

public final class ServiceFirebaseMessaging extends FirebaseMessagingService {

    // Shows a notification for an incoming message that carries a title and a body.
    @Override
    public final void c(PushMessage message) {
        Bundle rawData;
        rawData = message.bundle;

        // The notification payload is built from the raw bundle only when the message has none and
        // the bundle qualifies. The result is stored on the message, so later reads reuse it.
        if (message.notification == null) {
            if (MessageDataParser.isNotificationPayload(rawData)) {
                message.notification = new NotificationPayload(new MessageDataParser(rawData));

            }

        }

        if (message.notification != null) {
            if (message.notification.title != null) {
                String title;

                if (message.notification == null) {

                    if (MessageDataParser.isNotificationPayload(rawData)) {
                        message.notification = new NotificationPayload(new MessageDataParser(rawData));

                    }

                }

                if (message.notification != null) {
                    if (message.notification.body != null) {
                        String body;
                        Context context;

                        title = (String) message.notification.title;
                        body = (String) message.notification.body;
                        context = getApplicationContext();

                        Map<String, String> data;
                        HashMap<String, String> intentData;
                        NotificationManager notificationManager;
                        NotificationChannel newsDeveloperChannel;
                        PendingIntent pendingIntent;
                        NotificationBuilder notificationBuilder;
                        ExpandedTextStyle bigTextStyle;
                        Notification notification;

                        // The data map is built once and cached on the message. It keeps only
                        // String values. It drops transport keys: anything starting with "google."
                        // or "gcm.", plus "from", "message_type" and "collapse_key". A bundle with
                        // no other string entries gives an empty map.
                        if (message.data == null) {
                            ArrayStringMap arrayStringMap;

                            arrayStringMap = new ArrayStringMap(0);

                            for (String key : rawData.keySet()) {
                                Object object = rawData.get(key);

                                if (object instanceof String) {
                                    String value = (String) object;

                                    if (!key.startsWith("google.")) {

                                        if (!key.startsWith("gcm.")) {

                                            if (!key.equals("from")) {

                                                if (!key.equals("message_type")) {

                                                    if (!key.equals("collapse_key")) {
                                                        arrayStringMap.put(key, value);

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                            message.data = arrayStringMap;

                        }

                        data = message.data;
                        // The intent gets its own HashMap holding the message data entries, not
                        // the message's map.
                        intentData = new HashMap<>();
                        intentData.putAll(data);
                        notificationManager = context.getSystemService(NotificationManager.class);

                        // The channel is created only when it does not exist yet. Later changes to
                        // its name or importance here do not reach devices where it already
                        // exists.
                        if (notificationManager.getNotificationChannel("news_developer") == null) {
                            newsDeveloperChannel = new NotificationChannel("news_developer", context.getString(R.string.channel_news_developer), NotificationManager.IMPORTANCE_DEFAULT);
                            notificationManager.createNotificationChannel(newsDeveloperChannel);
                        }

                        // Request code 999 and notification id 999 are fixed. Each new message
                        // replaces the previous notification and its pending intent instead of
                        // adding another.
                        pendingIntent = ActivityUtils.getPendingActivity(context, 999, BaseWrapper.createIntent(context, intentData));
                        notificationBuilder = new NotificationBuilder(context, "news_developer");
                        notificationBuilder.channelId = "news_developer";
                        notificationBuilder.notification.icon = R.drawable.ic_news_developer;
                        notificationBuilder.color = context.getColor(R.color.ic_launcher_background);
                        notificationBuilder.contentTitle = NotificationBuilder.limitLength(title);
                        notificationBuilder.contentText = NotificationBuilder.limitLength(body);
                        bigTextStyle = new ExpandedTextStyle();
                        bigTextStyle.bigText = NotificationBuilder.limitLength(body);
                        notificationBuilder.setStyle(bigTextStyle);
                        notificationBuilder.contentIntent = pendingIntent;
                        // Auto-cancel removes the notification once the user taps it.
                        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                        notification = notificationBuilder.build();
                        notificationManager.notify(999, notification);
                    }
                }
            }
        }
    }

    @Override
    public final void d(String from) {
    }
}
