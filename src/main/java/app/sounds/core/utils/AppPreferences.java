/*
 * Stores two user settings, whether notifications are on and which page opens first, in one
 * private preferences file. Each getter returns its default until the matching save has run. Saves
 * go through apply(), which updates the in-memory values at once and writes the file later.
 */
package app.sounds.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings. The platform keeps one SharedPreferences per name, so every instance
 * reads and writes the same values.
 */
public class AppPreferences {

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A new wrapper per call costs little, because the platform hands back its cached preferences
     * object for the name.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    /**
     * True until the user turns notifications off, as the app subscribes to the topic on install.
     */
    public boolean getNotificationStatus() {
        return preferences.getBoolean("notification_status", true);
    }

    public void saveNotificationStatus(boolean status) {
        preferences.edit().putBoolean("notification_status", status).apply();
    }

    /**
     * 0 home, 1 favorites, 2 downloads; home until the user chooses.
     */
    public int getFirstPageForUser() {
        return preferences.getInt("first_page_for_user", 0);
    }

    public void saveFirstPageForUser(int firstPage) {
        preferences.edit().putInt("first_page_for_user", firstPage).apply();
    }
}
