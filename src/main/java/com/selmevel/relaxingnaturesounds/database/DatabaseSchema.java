/*
 * The CREATE statements use IF NOT EXISTS, so running them on a database that already has the
 * table leaves that table as it is.
 */
package com.selmevel.relaxingnaturesounds.database;

/**
 * The SQL that creates and upgrades the "lullabymusic" database. Wallpaper rows name their
 * category by categoryName.
 */
public final class DatabaseSchema {

    public static final String create_category_table = "CREATE TABLE IF NOT EXISTS category ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, categoryName TEXT, thumbnail TEXT)";

    /**
     * isFav is 0 for rows inserted without it; the provider test stores true and reads back 1.
     */
    public static final String create_wallpaper_table = "CREATE TABLE IF NOT EXISTS wallpaper ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, categoryName TEXT, url TEXT, rating REAL, "
            + "isFav INTEGER DEFAULT 0)";

    /** Version 1's category table had no thumbnail. */
    public static final String category_upgrades = "ALTER TABLE category ADD COLUMN thumbnail TEXT";

    private DatabaseSchema() {
    }
}
