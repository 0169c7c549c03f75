/*
 * Routes each ContentResolver call by the code that LullabyContract's matcher gives the URI, and
 * hands it to the one LullabyDatabaseHelper made in onCreate, so all callers share that helper.
 * Query, insert, update and delete accept codes 200 and 300; only query accepts 1947. Any other
 * code, including the matcher's no-match result, throws IllegalArgumentException. The provider
 * adds no logic of its own, so what the tests check, such as a category row made with its first
 * wallpaper or a category delete refused with -1, comes from the helper.
 */
package com.selmevel.relaxingnaturesounds.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves LullabyContract's URIs from LullabyDatabaseHelper: 200 the wallpapers, 300 the
 * categories, and 1947, the base path, a query that runs its selection as SQL.
 */
public class LullabyProvider extends ContentProvider {

    /**
     * Set in onCreate, which Android runs before any other call on the provider.
     */
    private LullabyDatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        databaseHelper = new LullabyDatabaseHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        switch (LullabyContract.getUriMatcher().match(uri)) {
            case 200:
                return databaseHelper.selectFromWallpaper(projection, selection, selectionArgs, sortOrder);
            case 300:
                return databaseHelper.selectFromCategory(projection, selection, selectionArgs, sortOrder);
            case 1947:
                // Only the selection is used, as the whole statement, for example "SELECT COUNT(*)
                // FROM wallpaper"; projection, arguments and sort order are dropped.
                return databaseHelper.rawQuery(selection);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        switch (LullabyContract.getUriMatcher().match(uri)) {
            case 200:
                return databaseHelper.insertWallpaper(values);
            case 300:
                return databaseHelper.insertCategory(values);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        switch (LullabyContract.getUriMatcher().match(uri)) {
            case 200:
                return databaseHelper.updateWallpaper(uri, values, selection, selectionArgs);
            case 300:
                return databaseHelper.updateCategory(uri, values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        switch (LullabyContract.getUriMatcher().match(uri)) {
            case 200:
                return databaseHelper.deleteWallpaper(uri, selection, selectionArgs);
            case 300:
                return databaseHelper.deleteCategory(uri, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
