/*
 * Drives LullabyProvider through the app's ContentResolver: wallpaper inserts that bring their
 * category along, updates that insert missing rows, category deletes held back by wallpapers, and
 * upgrades of older database files. Each test begins with a fresh application, so ids start at 1.
 * wallpaper() builds every wallpaper write and count() the row counts compared.
 */
package com.selmevel.relaxingnaturesounds.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LullabyProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Keys carry their table as a prefix, so one ContentValues holds a wallpaper row and its
     * category row; the thumbnail is built from the category, so "Rain" gives "Rain.png".
     */
    private static ContentValues wallpaper(String url, String category) {
        ContentValues values = new ContentValues();
        values.put("wallpaper.url", url);
        values.put("wallpaper." + WallpaperEntry.category, category);
        values.put("wallpaper.rating", 4.5f);
        values.put("wallpaper.isFav", true);
        values.put("category." + CategoryEntry.categoryName, category);
        values.put("category.thumbnail", category + ".png");
        return values;
    }

    private int count(Uri uri, String selection, String argument) {
        try (Cursor cursor = resolver.query(uri, null, selection, new String[]{argument}, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void insertedWallpapersMakeTheirCategoryOnce() {
        resolver.insert(LullabyContract.wallpaperUri, wallpaper("rain1.jpg", "Rain"));
        // With "rain1.jpg" at id 1, the second row gets id 2, and the insert answers with the bare
        // path "wallpaper/2", not a content URI.
        assertEquals(Uri.parse("wallpaper/2"), resolver.insert(LullabyContract.wallpaperUri, wallpaper("rain2.jpg", "Rain")));

        assertEquals(1, count(LullabyContract.categoryUri, "categoryName=?", "Rain"));
        try (Cursor cursor = resolver.query(LullabyContract.wallpaperUri, null, "url=?", new String[]{"rain2.jpg"}, null)) {
            assertEquals("Rain", cursor.getString(cursor.getColumnIndex("categoryName")));
            assertEquals(4.5f, cursor.getFloat(cursor.getColumnIndex("rating")), 0f);
            assertEquals(1, cursor.getInt(cursor.getColumnIndex("isFav")));
        }
        // The base URI runs the selection as a statement; the count's single column sits at index
        // 0.
        try (Cursor cursor = resolver.query(LullabyContract.baseUri, null, "SELECT COUNT(*) FROM wallpaper", null, null)) {
            assertEquals(2, cursor.getInt(0));
        }
    }

    @Test
    public void updatesInsertWhatIsMissingAndUpdateWhatIsThere() {
        ContentValues ocean = new ContentValues();
        ocean.put("categoryName", "Ocean");
        // No "Ocean" row exists, so this update inserts one. The next update, with a thumbnail,
        // changes that row, and a thumbnail count of 1 shows that no second row was made.
        resolver.update(LullabyContract.categoryUri, ocean, "categoryName=?", new String[]{"Ocean"});
        ocean.put("thumbnail", "ocean.png");
        assertEquals(1, resolver.update(LullabyContract.categoryUri, ocean, "categoryName=?", new String[]{"Ocean"}));
        assertEquals(1, count(LullabyContract.categoryUri, "thumbnail=?", "ocean.png"));

        // An update of a missing wallpaper inserts it and, with it, its category.
        resolver.update(LullabyContract.wallpaperUri, wallpaper("wave.jpg", "Waves"), "url=?", new String[]{"wave.jpg"});
        assertEquals(1, count(LullabyContract.categoryUri, "categoryName=?", "Waves"));
        ContentValues rated = wallpaper("wave.jpg", "Waves");
        rated.put("wallpaper.rating", 2f);
        assertEquals(1, resolver.update(LullabyContract.wallpaperUri, rated, "url=?", new String[]{"wave.jpg"}));
        // The argument is text, but the rating column's REAL affinity makes SQLite compare "2.0"
        // as the number 2, so the updated rating matches.
        assertEquals(1, count(LullabyContract.wallpaperUri, "rating=?", "2.0"));
    }

    @Test
    public void aCategoryGoesOnlyWithItsLastWallpaper() {
        resolver.insert(LullabyContract.wallpaperUri, wallpaper("forest1.jpg", "Forest"));
        resolver.insert(LullabyContract.wallpaperUri, wallpaper("forest2.jpg", "Forest"));

        // While wallpapers of "Forest" remain, deleting the category is refused with -1, and the
        // category is still counted after the first wallpaper goes.
        assertEquals(-1, resolver.delete(LullabyContract.categoryUri, "categoryName=?", new String[]{"Forest"}));
        resolver.delete(LullabyContract.wallpaperUri, "url=?", new String[]{"forest1.jpg"});
        assertEquals(1, count(LullabyContract.categoryUri, "categoryName=?", "Forest"));
        resolver.delete(LullabyContract.wallpaperUri, "url=?", new String[]{"forest2.jpg"});
        assertEquals(0, count(LullabyContract.categoryUri, "categoryName=?", "Forest"));
        assertEquals(0, resolver.delete(LullabyContract.wallpaperUri, "url=?", new String[]{"forest2.jpg"}));
    }

    /**
     * Writes the file the provider opens, "lullabymusic" under the app's database path, with the
     * given statements and user version, so the next provider call meets a database of that older
     * version.
     */
    private void storeDatabaseOfVersion(int version, String... statements) {
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("lullabymusic"), null)) {
            for (String statement : statements) db.execSQL(statement);
            db.setVersion(version);
        }
    }

    @Test
    public void upgradeFromVersionTwoCreatesBothTables() {
        // A version 2 file with no tables at all; both queries answer with zero rows only if the
        // upgrade created both tables.
        storeDatabaseOfVersion(2);

        assertEquals(0, count(LullabyContract.categoryUri, "categoryName=?", "Rain"));
        assertEquals(0, count(LullabyContract.wallpaperUri, "categoryName=?", "Rain"));
    }

    @Test
    public void upgradeFromVersionOneAddsTheCategoryThumbnailAndTheWallpaperTable() {
        storeDatabaseOfVersion(1, "CREATE TABLE category (_id INTEGER PRIMARY KEY AUTOINCREMENT, categoryName TEXT)");

        // After the upgrade the category query lists thumbnail among its columns, and the
        // wallpaper query then runs, so both changes were applied.
        try (Cursor cursor = resolver.query(LullabyContract.categoryUri, null, null, null, null)) {
            assertTrue(cursor.getColumnIndex("thumbnail") >= 0);
        }
        assertEquals(0, count(LullabyContract.wallpaperUri, "categoryName=?", "Rain"));
    }
}
