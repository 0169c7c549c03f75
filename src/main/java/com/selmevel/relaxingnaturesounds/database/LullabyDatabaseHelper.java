/*
 * Wraps the app's SQLite database of categories and wallpapers with insert, update, delete and
 * query operations, linking each wallpaper to a category by name. Every write runs in a
 * transaction on the writable database and logs its start, success and end. Each read returns a
 * cursor already moved to its first row. Wallpaper inserts and updates accept one ContentValues
 * holding both entities under "category." and "wallpaper." keys, which the two extract methods
 * split. Inserting a wallpaper creates its category when missing, and deleting wallpapers removes
 * a category left with none.
 */
package com.selmevel.relaxingnaturesounds.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.app.core.utils.DatabaseConstants;

public class LullabyDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Opens the database file "lullabymusic" at schema version 3; raising this number makes
     * SQLiteOpenHelper call onUpgrade with the stored version on the next open.
     */
    public LullabyDatabaseHelper( Context context) {

        super(context, "lullabymusic", null, 3);

    }


    /**
     * Binds the name as a selection argument instead of putting it into the SQL. The cursor comes
     * back on its first row and the caller must close it; insertWallpaper only checks its count.
     */
    private Cursor queryCategory(String name){
        String selection = String.format("%s=?", CategoryEntry.categoryName);
        Cursor cs = this.getReadableDatabase().query("category", DatabaseConstants.categoryProjection, selection, new String[]{name}, null, null, CategoryEntry.categoryName);
        if(cs != null) cs.moveToFirst();
        return  cs;
    }
    
    /**
     * Strips the "category." prefix, so "category.name" becomes "name"; a key such as
     * "categoryName" has no dot and keeps its full text. Only String and Integer values are
     * copied, and entries of any other type are dropped.
     */
    private ContentValues extractCategoryValues(ContentValues values){
        ContentValues contentValues = new ContentValues();

        // Iterate over the keySet of the ContentValues provided by the caller
        for(String key : values.keySet()) {
            // We select only those column names that start with "category"
            if(key.startsWith("category")){
                String originalKey = key.replace("category.", "");
                if(values.get(key) instanceof String) contentValues.put(originalKey, (String) values.get(key));
                if(values.get(key) instanceof Integer) contentValues.put(originalKey, (Integer) values.get(key));

            }
        }
        return contentValues;
    }

    /**
     * Works like extractCategoryValues for wallpaper keys, so "wallpaper.x" becomes "x". String,
     * Integer and Float values are copied and other types are dropped. The isFav entry is stored
     * as a boolean, so its value must be a Boolean.
     */
    private ContentValues extractWallpaperValues(ContentValues values){
        ContentValues contentValues = new ContentValues();

        // Iterate over the keySet of the ContentValues provided by the caller
        for(String key : values.keySet()) {
            // We select only those column names that start with "wallpaper"
            if(key.startsWith("wallpaper")){
                String originalKey = key.replace("wallpaper.", "");

                if(values.get(key) instanceof String) contentValues.put(originalKey, (String) values.get(key));
                if(values.get(key) instanceof Integer) contentValues.put(originalKey, (Integer) values.get(key));
                if(values.get(key) instanceof Float) contentValues.put(originalKey, (Float) values.get(key));
                if("isFav".equals(originalKey)) contentValues.put(originalKey, (boolean) (Boolean) values.get(key));
            }
        }

        return contentValues;
    }

    /**
     * Runs the selection against the wallpaper table first and returns -1 without deleting if any
     * wallpaper matches. The selection must therefore name columns present in both tables.
     * Otherwise it returns the number of category rows removed.
     */
    public int deleteCategory(@NonNull  Uri uri,@Nullable String selection,@Nullable String[] selectionArgs){

        Cursor cursor = this.getReadableDatabase().query("wallpaper", DatabaseConstants.wallpaperProjection, selection, selectionArgs, null, null, null);
        int countWallpaper = cursor.getCount();
        cursor.close();
        if(countWallpaper == 0){
            SQLiteDatabase db = this.getWritableDatabase();
            try{
                db.beginTransaction();
                Log.d("Database", "deleteCategory: Transaction Started");
                // Delete the matching categories. The number of rows affected
                // is returned as an integer value.
                int rowsAffected = db.delete(
                        "category",
                        selection,
                        selectionArgs);
                db.setTransactionSuccessful();
                Log.d("Database", "deleteCategory: Transaction Successful");

                // Return the integer value representing the number of rows affected.
                return rowsAffected;
            }finally {
                db.endTransaction();
                Log.d("Database", "deleteCategory: Transaction Ended");
            }
        }

        return -1;
    }

    /**
     * Deletes the matching wallpapers, then removes their category if it has no wallpapers left.
     * The category comes from the first match, ordered by the first projection column. A
     * selection that matches no wallpaper deletes nothing and returns 0.
     */
    public int deleteWallpaper(@NonNull  Uri uri,@Nullable String selection,@Nullable String[] selectionArgs){

        String [] projection = DatabaseConstants.wallpaperProjection;
        Cursor cs = this.getReadableDatabase().query("wallpaper", projection, selection, selectionArgs, null, null, projection[0]);
        if(!cs.moveToFirst()){
            cs.close();
            return 0;
        }

        // The category name is read before the delete, because the rows holding it are gone
        // afterwards.
        int categoryColumnIndex = cs.getColumnIndex(CategoryEntry.categoryName);
        String categoryName = cs.getString(categoryColumnIndex);
        cs.close();

        SQLiteDatabase db = this.getWritableDatabase();
        try{
            db.beginTransaction();
            Log.d("Database", "deleteWallpaper: Transaction Started");
            // Delete the matching wallpapers. The number of rows affected
            // is returned as an integer value.
            int rowsAffected = db.delete(
                    "wallpaper",
                    selection,
                    selectionArgs);
            //We get the wallpapers of the category from the table, if there is no
            // wallpaper left in that category we delete the category from the categories table
            String categorySelection = String.format("%s=?", CategoryEntry.categoryName);
            String[] categorySelectionArgs = new String[] {categoryName};
            Cursor cursor = db.query("wallpaper", projection, categorySelection, categorySelectionArgs, null, null, categorySelection);
            // This count runs inside the same transaction, so it already excludes the wallpapers
            // just deleted.
            if(cursor.getCount() == 0) rowsAffected = db.delete("category", categorySelection, categorySelectionArgs);
            db.setTransactionSuccessful();
            Log.d("Database", "deleteWallpaper: Transaction Successful");
            cursor.close();
            return rowsAffected;
        }finally {
            db.endTransaction();
            Log.d("Database", "deleteWallpaper: Transaction Ended");
        }

    }
    @Nullable
    public Uri insertCategory(@NonNull ContentValues values){

        SQLiteDatabase db = this.getWritableDatabase();
        try{
            db.beginTransaction();
            Log.d("Database", "insertCategory: Transaction Started");
            // db.insert returns the new row id, or -1 on failure. Row 7 yields the relative Uri
            // "category/7" and a failed insert yields "category/-1"; neither is a content Uri from
            // LullabyContract.
            Uri newUri = Uri.parse("category/" + db.insert("category", null, values));
            db.setTransactionSuccessful();
            Log.d("Database", "insertCategory: Transaction Successful");
            return newUri;
        }finally {
            db.endTransaction();
            Log.d("Database", "insertCategory: Transaction Ended");
        }

    }

    @Nullable
    public Uri insertWallpaper( @NonNull ContentValues values){

        // The category name comes from the wallpaper part, so a wallpaper must carry its category
        // under WallpaperEntry.category.
        ContentValues categoryValues = extractCategoryValues(values);
        ContentValues wallpaperValues = extractWallpaperValues(values);
        String categoryName = wallpaperValues.getAsString(WallpaperEntry.category);
        Cursor cs = queryCategory(categoryName);
        // A category row is written only when no category has that name and the caller supplied
        // category fields. It commits in its own transaction before the wallpaper transaction
        // begins.
        if( cs.getCount() == 0 && !categoryValues.valueSet().isEmpty()){
            insertCategory(categoryValues);
        }
        cs.close();
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            db.beginTransaction();
            Log.d("Database", "insertWallpaper: Transaction Started");
            // Follows the same id-to-Uri rule as insertCategory, giving for example
            // "wallpaper/12".
            Uri newUri = Uri.parse("wallpaper/" + db.insert("wallpaper", null, wallpaperValues));
            db.setTransactionSuccessful();
            Log.d("Database", "insertWallpaper: Transaction Successful");
            return newUri;
        }finally {
            db.endTransaction();
            Log.d("Database", "insertWallpaper: Transaction Ended");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        if(sqLiteDatabase != null){
            sqLiteDatabase.execSQL(DatabaseSchema.create_category_table);
            sqLiteDatabase.execSQL(DatabaseSchema.create_wallpaper_table);
        }
    }

    /**
     * Upgrade steps start at the stored version and fall through to the later ones. From version 1
     * category_upgrades runs and then the two new tables are created; from version 2 only the
     * tables are. Exceptions are printed and swallowed, so SQLiteOpenHelper still records the new
     * version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        try{
            // The cases have no break, so each one falls through to the next; an oldVersion of 3
            // or above matches no case and changes nothing.
            switch (oldVersion){
                case 1:
                    sqLiteDatabase.execSQL(DatabaseSchema.category_upgrades);
                case 2:
                    sqLiteDatabase.execSQL(DatabaseSchema.create_category_table);
                    sqLiteDatabase.execSQL(DatabaseSchema.create_wallpaper_table);

            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Passes no bound arguments, so every value must already be inside the SQL string. The result
     * of moveToFirst is ignored, so callers check getCount for an empty result and must close the
     * cursor.
     */
    public Cursor rawQuery(String sql){
        Cursor cs = this.getReadableDatabase().rawQuery(sql, null);
        if(cs != null) cs.moveToFirst();
        return cs;
    }




    /**
     * A null projection, selection or sort order keeps SQLite's usual meaning: all columns, all
     * rows, unspecified order.
     */
    @Nullable
    public Cursor selectFromCategory(String[] projection, String selection,String[] selectionArgs,  String sortOrder){
        Cursor cs = this.getReadableDatabase().query("category", projection, selection, selectionArgs, null, null, sortOrder);
        if(cs != null) cs.moveToFirst();
        return cs;
    }
    /**
     * Behaves like selectFromCategory but queries the wallpaper table.
     */
    @Nullable
    public Cursor selectFromWallpaper(String[] projection, String selection,String[] selectionArgs,  String sortOrder){
        Cursor cs = this.getReadableDatabase().query("wallpaper", projection, selection, selectionArgs, null, null, sortOrder);
        if(cs != null) cs.moveToFirst();
        return cs;
    }


    /**
     * Works as an upsert: if the selection matches no category, the values are inserted instead.
     * The returned int is then the new row id cast to int, or -1, rather than a row count.
     */
    public int updateCategory(@NonNull Uri uri,@Nullable ContentValues values,@Nullable String selection,@Nullable String[] selectionArgs){

        SQLiteDatabase db = this.getWritableDatabase();
        int rowsAffected;
        try{
            db.beginTransaction();
            Log.d("Database", "updateCategory: Transaction Started");
            // The existence check runs inside the transaction, so the check and the write see the
            // same data.
            Cursor cursor = db.query("category", DatabaseConstants.categoryProjection, selection, selectionArgs, null, null, null);
            if(cursor.getCount() == 0){
                rowsAffected = (int) db.insert("category", null, values);
            }
            else{
                rowsAffected = db.update(
                        "category",
                        values,
                        selection, selectionArgs);
            }
            db.setTransactionSuccessful();
            cursor.close();
            Log.d("Database", "updateCategory: Transaction Successful");
            return  rowsAffected;
        }
        finally {
            db.endTransaction();
            Log.d("Database", "updateCategory: Transaction Ended");
        }
    }

    public int updateWallpaper(@NonNull Uri uri,@Nullable ContentValues values,@Nullable String selection,@Nullable String[] selectionArgs){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues categoryValues = extractCategoryValues(values);
        // With more than one category field, the values are treated as combined and reduced to
        // their wallpaper part. With zero or one, the original values, prefixed keys included, go
        // to update unchanged.
        if(categoryValues.size() > 1) values = extractWallpaperValues(values);

        int rowsAffected;
        try{
            db.beginTransaction();
            Log.d("Database", "updateWallpaper: Transaction Started");
            Cursor cursor = db.query("wallpaper", DatabaseConstants.wallpaperProjection, selection, selectionArgs, null, null, null);
            // Inserts only when no wallpaper matches and the combined form was given: the category
            // row goes in first and the wallpaper's row id is returned. Otherwise update runs and
            // returns 0 when nothing matches.
            if(cursor.getCount() == 0 && categoryValues.size() > 1){
                db.insert("category", null, categoryValues);
                rowsAffected = (int) db.insert("wallpaper", null, values);
            }
            else rowsAffected = db.update(
                    "wallpaper",
                    values,
                    selection, selectionArgs);
            db.setTransactionSuccessful();
            cursor.close();
            Log.d("Database", "updateWallpaper: Transaction Successful");
            return  rowsAffected;


        }finally {
            db.endTransaction();
            Log.d("Database", "updateWallpaper: Transaction Ended");
        }
    }
}
