/*
 * One instance serves the whole process: it is made on the first getInstance call from whatever
 * context is passed, the font file is read only then, and later calls ignore their context.
 */
package app.sounds.core.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the app's fonts from assets once and hands out the same typefaces.
 */
public class FontManager {

    private static FontManager instance;
    private final Typeface romanFont;

    private FontManager(Context context) {
        romanFont = Typeface.createFromAsset(context.getAssets(), "fonts/roman.ttf");
    }

    public static synchronized FontManager getInstance(Context context) {
        if (instance == null) instance = new FontManager(context);
        return instance;
    }

    public Typeface getRomanFont() {
        return romanFont;
    }
}
