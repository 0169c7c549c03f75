/*
 * Turns the stored first-page number into its label for the settings screen: 2 gives
 * default_downloads, and 0, the value before any choice, gives default_home, which the settings
 * test reads as Home.
 */
package app.sounds.core.utils;

import android.content.Context;

import com.selmevel.lullabymusic.R;

public final class DefaultScreenHelper {

    private DefaultScreenHelper() {
    }

    /**
     * The label of the stored first page, read as the settings dialog reads it: 0 home,
     * 2 downloads, any other favorites.
     */
    public static String getStringForDefault(Context context) {
        int firstPage = AppPreferences.getInstance(context).getFirstPageForUser();
        return context.getString(firstPage == 0 ? R.string.default_home
                : (firstPage == 2 ? R.string.default_downloads : R.string.default_favorites));
    }
}
