/*
 * Calls MyFirebaseMessagingService's callbacks directly with hand-built RemoteMessages and reads
 * what was posted, on which channel, and what a tap starts from Robolectric's shadow of the
 * NotificationManager. The last test follows a new token to Firebase's stored queue of topic
 * operations.
 */
package com.selmevel.relaxingnaturesounds.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.selmevel.relaxingnaturesounds.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private MyFirebaseMessagingService service;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        // Android creates this provider from the manifest before the application starts.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.selmevel.lullabymusic.firebaseinitprovider");
        // setupService creates the service and runs its onCreate; the manager is taken from the
        // service so its shadow sees what the service posts.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        notificationManager = service.getSystemService(NotificationManager.class);
    }

    @Test
    public void aNotificationMessageIsPostedOnTheAppChannel() {
        Bundle message = new Bundle();
        // The gcm.n. keys make up the message's notification part, which the data-only test below
        // lacks; this message has a body and no title.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "New lullabies are here");
        service.onMessageReceived(new RemoteMessage(message));

        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The channel has to be registered, not just named, and the notification has to carry its
        // id.
        assertNotNull(notificationManager.getNotificationChannel("com.selmevel.lullabymusic"));
        assertEquals("com.selmevel.lullabymusic", notification.getChannelId());
        assertEquals("Lullaby Music", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New lullabies are here", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the intent wrapped in the PendingIntent, the one a tap would
        // start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void eachOfTwoNotificationsOpensTheAppWhenTapped() throws PendingIntent.CanceledException {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Rain");
        service.onMessageReceived(new RemoteMessage(message));
        // The main looper's clock moves 1 ms between the two identical messages, so they are not
        // handled at one instant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        service.onMessageReceived(new RemoteMessage(message));

        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            // send() starts the wrapped intent, and getNextStartedActivity takes it off the queue,
            // so each round reads the activity its own notification started.
            notification.contentIntent.send();
            assertEquals(MainActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        Bundle message = new Bundle();
        message.putString("sound", "rain");
        service.onMessageReceived(new RemoteMessage(message));

        // size() counts every notification the shadow manager holds.
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void aNewTokenSubscribesToTheTopicAgain() throws InterruptedException {
        service.onNewToken("new-token");

        // Firebase queues the subscription on its own threads before it sends the request, which
        // cannot reach its server from here.
        SharedPreferences topics = service.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // Up to 50 rounds of 100 ms, 5 s in all; each round idles the main looper so tasks
        // Firebase posted there run, and the loop stops once the key is written.
        for (int wait = 0; wait < 50 && !topics.contains("topic_operation_queue"); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // One queued subscribe, for the topic that shares the package's name, ending in the
        // queue's comma separator.
        assertEquals("S!com.selmevel.lullabymusic,", topics.getString("topic_operation_queue", null));
    }
}
