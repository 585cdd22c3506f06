/*
 * Gives the app a prebuilt SQLite dictionary shipped in its assets. createDataBase probes for the
 * database file; if it can't be opened, it creates an empty file through the helper and overwrites
 * it with the asset of the same name. getInstance keeps one shared manager holding a writable
 * handle from a static helper, and the query methods read it. Query methods turn ehdictionary and
 * favorite rows into NameModel lists. The insert, update, lookup-by-id and delete helpers catch
 * and print exceptions and return -1, false or null. close clears the handle so the next
 * getInstance builds a new manager.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Class DBManager, Used to manage data in SQLite database
 **/

public class DBManager {

    public static final String FLD_CATEGORIES = "categories";
    public static final String FLD_ARABIC_WORD = "arabic_word";
    public static final String FLD_TRANSLITERATION = "transliteration_word";
    public static final String FLD_ENG_WORD = "english_word";

    /* Table constants */
    public static final String FLD_ID = "id";
    public static final String FLD_FAV_ID = "_id";
    public static final String FLD_FAV_ISARABIC = "is_arabic";
    public static final String FLD_FAV_WORD_ID = "word_id";
    public static final String FLD_FAV_ENG = "english";
    public static final String FLD_FAV_ARABIC = "arabic";
    /**
     * FLD_DIC_HINDI names the hword column. The queries below also use these three dictionary
     * column names on the favorite table.
     */
    public static final String TBL_DICTIONARY = "ehdictionary";
    public static final String FLD_DIC_ID = "id";
    public static final String FLD_DIC_ENG = "eword";
    public static final String FLD_DIC_HINDI = "hword";
    public static final String FLD_DIC_FAV = "fav";
    // tbl_records table
    public static final String FLD_TRECORD_WORDID = "_id";
    public static final String FLD_TRECORD_ARABIC = "arabic";
    public static final String FLD_TRECORD_ENGLISH = "english";
    public static final String FLD_TRECORD_ISARABIC = "is_arabic";
    public static final String FLD_TRECORD_ISFAVORITE = "is_favorite";
    public static final String FLD_TRECORD_ISHISTORY = "is_history";
    public static final String FLD_ENGLISH_CONV = "English";
    public static final String FLD_TRANSLITERATION_CONV = "Transliteration";
    public static final String FLD_CATEGORY_CONV = "Category";
    public static final String FLD_ARABIC_CONV = "Arabic";
    public static final String FLD_URDU_CONV = "Urdu";
    public static final String FLD_PERSON_CONV = "Person";
    public static final String FLD_URDU_WORD = "urdu_word";
    public static final String TBL_CONVERSATION = "Basic_Conversations";
    public static final String TBL_CATEGORIES = "Arabic_Categories";
    public static final String TBL_TRANSLATOR_RECORDS = "tbl_records";
    public static final String TBL_FAVORITES = "favorite";
    /**
     * Database constants
     */
    private static final String DATABASE_NAME = "englishhindidictionarydb.db";
    /**
     * The helper is built with this version, but its onCreate and onUpgrade are empty, so the
     * schema comes only from the copied file.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Static and replaced on every DBManager construction, so all instances share the most
     * recently built helper.
     */
    private static DatabaseHelper DBHelper;
    private static DBManager manager;
    private final Context context;
    private SQLiteDatabase db;

    /**
     * Returns instance of this class
     *
     * @param context context
     */
    public static DBManager getInstance(Context context) {
        // Since && binds tighter than ||, a new manager is built when none exists, when close has
        // cleared its db, or when no helper exists; otherwise the existing manager, with the
        // context it was first built from, is returned.
        if (manager == null || manager != null && manager.db == null || DBHelper == null) {
            manager = new DBManager(context);
            manager.db = DBHelper.getWritableDatabase();
        }
        return manager;
    }

    /**
     * DBManager constructor
     *
     * @param context context
     */
    public DBManager(Context context) {
        this.context = context;
        // Building the helper does not open the database; getInstance or createDataBase opens it
        // later.
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Closes the shared helper and drops the closed handle, so getInstance opens a new one. Any
     * exception is printed and not rethrown.
     */
    public void close() {
        try {
            if (DBHelper != null) {
                DBHelper.close();
                // Only this instance's handle is cleared, which is the field getInstance checks.
                db = null;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the first query so the asset file is in place; when the file already opens,
     * nothing is copied, so an existing file is never refreshed from the asset.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            //do nothing - database already exist
        } else {

            //By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.DBHelper.getReadableDatabase();

            // A copy failure becomes an Error, which handlers catching Exception do not catch.
            try {

                copyDataBase();

            } catch (IOException e) {
                throw new Error("Error copying database");
            }


        }
    }

    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;

        try {
            // Existence is judged only by whether SQLite can open the file read-only; a missing
            // file and an unopenable one both count as absent.
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {

            //database does't exist yet.

        }

        if (checkDB != null) {

            checkDB.close();

        }

        // True only when the open succeeded; the probe handle is closed before returning.
        return checkDB != null;
    }

    /**
     * Copies the bundled asset byte for byte to the database path, replacing any file already
     * there.
     */
    public void copyDataBase() throws IOException {

        //Open your local db as the input stream
        String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(myPath);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // read, e.g. a 2,500-byte asset is written as 1024, 1024 and 452.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Opens nothing and returns this; the handle comes from getInstance.
     */
    public DBManager open() throws SQLException {
        return this;
    }

    /**
     * DatabaseHelper class
     * Has methods onCrete(), onUpgrade()
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * With empty onCreate and onUpgrade, the helper only creates an empty file at the database
         * path; tables come from the copied asset.
         */
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Insert a new record into the database
     *
     * @param table       table name
     * @param nullColumn  nullcolumn
     * @param initialData content values
     * @return the row ID of the newly inserted row, or -1 if an error occurred
     */
    public long insert(String table, String nullColumn, ContentValues initialData) {
        // -1 comes back both when db.insert reports failure and when an exception is caught here.
        long id = -1;
        try {
            id = db.insert(table, nullColumn, initialData);
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Tries an update first and inserts the same values only when zero rows changed. The result
     * therefore means different things: the update count, the new row id cast from long, or -1
     * when update throws. E.g. two matching rows return 2; no match with an insert that gets row
     * id 57 returns 57.
     */
    public int updateOrInsert(final String table, final String inullColumn, final ContentValues values, final String whereClause, final String[] whereArgs) {
        int result = -1;
        try {
            result = db.update(table, values, whereClause, whereArgs);
            if (result == 0) {
                result = (int) db.insert(table, inullColumn, values);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public ArrayList<NameModel> getHindi(String word) {
        ArrayList<NameModel> nameModelArrayList = new ArrayList<>();
        // A DISTINCT prefix match: word "ka" becomes the pattern "ka%". Any % or _ in word acts as
        // a LIKE wildcard, an empty word matches every row, and no ORDER BY is given. There is no
        // try here, so exceptions reach the caller.
        Cursor cursor = db.query(true, TBL_DICTIONARY, new String[]{FLD_DIC_ID, FLD_DIC_HINDI, FLD_DIC_ENG}, FLD_DIC_HINDI + " LIKE ?", new String[]{word + "%"}, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {

                int id = cursor.getInt(cursor.getColumnIndex(FLD_DIC_ID));
                String hi = cursor.getString(cursor.getColumnIndex(FLD_DIC_HINDI));
                String eg = cursor.getString(cursor.getColumnIndex(FLD_DIC_ENG));
                // NameModel takes the id, then the English word, then the Hindi word, not the
                // column order of the query.
                NameModel nameModel = new NameModel(id, eg, hi);
                nameModelArrayList.add(nameModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return nameModelArrayList;
    }

    public ArrayList<NameModel> getEnglish(String word) {
        ArrayList<NameModel> nameModelArrayList = new ArrayList<>();
        // Same as getHindi, but the prefix is matched against eword.
        Cursor cursor = db.query(true, TBL_DICTIONARY, new String[]{FLD_DIC_ID, FLD_DIC_HINDI, FLD_DIC_ENG}, FLD_DIC_ENG + " LIKE ?", new String[]{word + "%"}, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {

                int id = cursor.getInt(cursor.getColumnIndex(FLD_DIC_ID));
                String hi = cursor.getString(cursor.getColumnIndex(FLD_DIC_HINDI));
                String eg = cursor.getString(cursor.getColumnIndex(FLD_DIC_ENG));
                NameModel nameModel = new NameModel(id, eg, hi);
                nameModelArrayList.add(nameModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return nameModelArrayList;
    }


    public ArrayList<NameModel> getAllFavorites() {
        ArrayList<NameModel> nameModelArrayList = new ArrayList<>();
        // Reads every favorite row with no filter; DISTINCT drops rows whose id, hword and eword
        // are all equal.
        Cursor cursor = db.query(true, TBL_FAVORITES, new String[]{FLD_DIC_ID, FLD_DIC_HINDI, FLD_DIC_ENG}, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {

                int id = cursor.getInt(cursor.getColumnIndex(FLD_DIC_ID));
                String hi = cursor.getString(cursor.getColumnIndex(FLD_DIC_HINDI));
                String eg = cursor.getString(cursor.getColumnIndex(FLD_DIC_ENG));
                NameModel nameModel = new NameModel(id, eg, hi);
                nameModelArrayList.add(nameModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return nameModelArrayList;
    }


    public NameModel getDayWord(int id) throws SQLException {
        NameModel nameModel = null;
        try {
            // The id is concatenated into the selection; only the first matching row is read, and
            // null is returned when there is none or an exception is caught.
            Cursor cursor = db.query(TBL_DICTIONARY, new String[]{FLD_DIC_ID, FLD_DIC_HINDI, FLD_DIC_ENG}, FLD_DIC_ID + "=" + id, null, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idd = cursor.getInt(cursor.getColumnIndex(FLD_DIC_ID));
                    String hi = cursor.getString(cursor.getColumnIndex(FLD_DIC_HINDI));
                    String eg = cursor.getString(cursor.getColumnIndex(FLD_DIC_ENG));
                    nameModel = new NameModel(idd, eg, hi);
                }
                cursor.close();
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nameModel;
    }


    public boolean deleteFavoriteRecord(long rowID) {
        boolean result = false;
        try {
            // True when at least one favorite row with this id was removed; false for no match or
            // a caught error.
            result = db.delete(TBL_FAVORITES, FLD_DIC_ID + "=" + rowID, null) > 0;
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public boolean checkIsFavorite(long id) throws SQLException {
        boolean result = false;
        try {

            // Only existence matters: moveToFirst is true when any favorite row has this id.
            Cursor cursor = db.query(TBL_FAVORITES, new String[]{FLD_DIC_ID}, FLD_DIC_ID + "=" + id, null, null, null, null, null);
            if (cursor != null) {
                result = cursor.moveToFirst();
                cursor.close();
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    // delete field data if it has null values
    public boolean deleteNullFields() {
        boolean result = false;
        try {
            // Removes every conversation row whose Category is NULL and reports whether any were
            // removed.
            result = db.delete(TBL_CONVERSATION, FLD_CATEGORY_CONV + " IS NULL ", null) > 0;
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
