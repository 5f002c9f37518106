/*
 * Exercises the Firebase side of the app: ServiceFirebaseMessaging turning a news push into a
 * notification, and the topic subscription that MyApplication starts at launch. The first test
 * builds RemoteMessage bundles by hand, first with data only and then with notification keys. It
 * checks the posted notification's texts, channel, auto-cancel flag and market link. The second
 * test reads FirebaseMessaging's private subscriber task and queued operations by reflection,
 * since offline the subscription never finishes and only the queue shows what was requested.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.util.Map;

import net.raltatia.accessibility_shortcut.service.ServiceFirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AndroidStart.class)
public class PushTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newsPushPostsNotificationThatOpensItsTarget() {
        ServiceFirebaseMessaging service = Robolectric.buildService(ServiceFirebaseMessaging.class).create().get();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Bundle push = new Bundle();
        push.putString("news_developer_package_name", "com.example.news");

        // Data alone is no news.
        service.onMessageReceived(new RemoteMessage(new Bundle(push)));
        // No notification is posted for data alone.
        assertEquals(0, shadowOf(manager).size());

        // The gcm.n. keys make RemoteMessage carry a notification with this title and body.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "News");
        push.putString("gcm.n.body", "A new app is out.");
        service.onMessageReceived(new RemoteMessage(push));
        // 999 is the notification id the service posts under.
        Notification notification = shadowOf(manager).getNotification(999);
        assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new app is out.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("news_developer", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("news_developer"));
        // Auto-cancel means tapping the notification dismisses it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        // The target is built from news_developer_package_name.
        assertEquals("market://details?id=com.example.news", target.getDataString());
    }

    /**
     * MyApplication's start hands the topics to FirebaseMessaging. With no Play services and no
     * network the library queues the first subscription and never completes it, so the app's
     * coroutine waits there and stores no topic set.
     */
    @Test
    public void startSubscribesTopicsAsFarAsTheLibraryGoesOffline() throws Exception {
        // A private field holding the task that yields the topics subscriber, read by reflection.
        Field field = FirebaseMessaging.class.getDeclaredField("topicsSubscriberTask");
        field.setAccessible(true);
        Task<?> subscriberTask = (Task<?>) field.get(FirebaseMessaging.getInstance());
        Map<?, ?> pending = null;
        // Runs up to 200 rounds of 10 ms, idling the main looper, until the subscriber exists and
        // has something queued.
        for (int i = 0; i < 200 && (pending == null || pending.isEmpty()); i++) {
            Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            if (subscriberTask.isComplete()) {
                Object subscriber = subscriberTask.getResult();
                // The subscriber's private map of queued operations, keyed by operation string.
                Field operations = subscriber.getClass().getDeclaredField("pendingOperations");
                operations.setAccessible(true);
                pending = (Map<?, ?>) operations.get(subscriber);
            }
        }
        // Exactly one operation is queued, the one with this key.
        assertEquals("[S!net_raltatia_accessibility_shortcut_all]", new java.util.ArrayList<>(pending.keySet()).toString());
        // The subscription never finished, so no fcm_topics set was stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("fcm_topics"));
    }
}
