/*
 * The constant is the same string, "categoryName", so renaming it in CategoryEntry renames it here
 * too.
 */
package com.selmevel.relaxingnaturesounds.database;

/**
 * Columns of the wallpaper table.
 */
public final class WallpaperEntry {

    /** The name of the wallpaper's category: the same column as CategoryEntry.categoryName. */
    public static final String category = CategoryEntry.categoryName;

    private WallpaperEntry() {
    }
}
