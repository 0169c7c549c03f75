/*
 * The name constant is shared with WallpaperEntry, so both tables' queries use one column name.
 */
package com.selmevel.relaxingnaturesounds.database;

/**
 * Columns of the category table.
 */
public final class CategoryEntry {

    /** The category's name, also carried by each of its wallpapers. */
    public static final String categoryName = "categoryName";

    private CategoryEntry() {
    }
}
