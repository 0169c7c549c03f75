/*
 * Holds the application context and, when createChannel is called, registers the channel, named
 * after the app, that posted notifications must carry, as the messaging test checks.
 */
package lib.app.core.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.selmevel.lullabymusic.R;

/**
 * Sets up the "com.selmevel.lullabymusic" channel that the push notifications are posted on.
 */
public class NotificationHelper {

    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * The application context lives as long as the process, so holding it does not keep a passed
     * activity alive.
     */
    public static NotificationHelper getInstance(Context context) {
        return new NotificationHelper(context.getApplicationContext());
    }

    /**
     * Channels exist from Android 8 on; creating one that exists already changes nothing.
     */
    public void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.selmevel.lullabymusic",
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
