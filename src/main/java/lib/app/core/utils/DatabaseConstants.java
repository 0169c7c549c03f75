/*
 * Each array lists a table's columns in the order DatabaseSchema creates them, thumbnail included,
 * so it has to change along with that schema.
 */
package lib.app.core.utils;

/**
 * The columns that the queries of each table of the "lullabymusic" database read.
 */
public final class DatabaseConstants {

    public static final String[] categoryProjection = {"_id", "categoryName", "thumbnail"};

    public static final String[] wallpaperProjection = {"_id", "categoryName", "url", "rating", "isFav"};

    private DatabaseConstants() {
    }
}
