/*
 * Handles Firebase Cloud Messaging events. A message with a notification payload becomes a system
 * notification that opens MainActivity. A new registration token is logged, and if notifications
 * are enabled in AppPreferences, the app subscribes to its topic. showNotification builds the
 * notification, has the helper create its channel, and posts it under a time-based id.
 */
package com.selmevel.relaxingnaturesounds.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import app.sounds.core.utils.AppPreferences;
import lib.app.core.utils.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selmevel.lullabymusic.R;
import com.selmevel.relaxingnaturesounds.ui.home.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private void showNotification(String text) {

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed instead of a
        // new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Every notification gets the same pending intent for request code 0, so it must stay
        // usable after a tap for the other notifications to open the app too.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "com.selmevel.lullabymusic")
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(getApplicationContext().getString(R.string.app_name))
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pendingIntent);

        NotificationHelper notificationHelper =  NotificationHelper.getInstance(getApplicationContext());
        // The channel is created before posting, because Android 8 and later drop notifications
        // whose channel does not exist.
        notificationHelper.createChannel();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The current time truncated to int serves as the id, so each message gets its own
        // notification instead of replacing the previous one.
        notificationManager.notify((int) (System.currentTimeMillis()), notificationBuilder.build());


    }



    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // A data-only message has no notification payload, so getNotification returns null. The
        // resulting NullPointerException is caught and printed, and nothing is shown.
        try {
            RemoteMessage.Notification notification = message.getNotification();
            showNotification(notification.getBody());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.i("FCM TOKEN   is",token);
        // Subscribes to the topic again each time a new token is issued, unless the user has
        // turned notifications off in the settings.
        if (AppPreferences.getInstance(this).getNotificationStatus())
            FirebaseMessaging.getInstance().subscribeToTopic("com.selmevel.lullabymusic");
    }



}
