/*
 * Builds content URIs for the "lullabymusic" path and its wallpaper and category children, plus
 * one shared UriMatcher that maps those paths to integer codes.
 */
package com.selmevel.relaxingnaturesounds.database;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

/**
 * Content URIs and UriMatcher codes for the "com.selmevel.lullabymusic" authority.
 */
public final class LullabyContract {

    public static final Uri wallpaperUri = new Uri.Builder().
            scheme(ContentResolver.SCHEME_CONTENT)
            .authority("com.selmevel.lullabymusic")
            .appendPath("lullabymusic")
            .appendPath("wallpaper")
            .build();

    public static final Uri categoryUri = new Uri.Builder().
            scheme(ContentResolver.SCHEME_CONTENT)
            .authority("com.selmevel.lullabymusic")
            .appendPath("lullabymusic")
            .appendPath("category")
            .build();

    public static final Uri baseUri = new Uri.Builder().
            scheme(ContentResolver.SCHEME_CONTENT)
            .authority("com.selmevel.lullabymusic")
            .appendPath("lullabymusic")
            .build();

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI("com.selmevel.lullabymusic", "lullabymusic/wallpaper", 200);
        uriMatcher.addURI("com.selmevel.lullabymusic", "lullabymusic/category", 300);
        uriMatcher.addURI("com.selmevel.lullabymusic", "lullabymusic", 1947);

    }

    /**
     * Returns the single static matcher, so all callers share one instance.
     */
    public static UriMatcher getUriMatcher(){
        return uriMatcher;
    }
}
