/*
 * Owns the translation history database. onCreate makes the single eleven-column table the first
 * time the file is opened. open() must run before insert or deleteRescentAll, because db stays
 * null until then.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The translator's history, kept in a database file of its own.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TBL_TRANSLATION = "tbl_translation";
    private SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        super(context, "translation_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TBL_TRANSLATION + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " input_sentense TEXT, translation TEXT, languageNameFrom TEXT, languageNameTo TEXT,"
                + " fromLangLocale TEXT, toLangLocale TEXT, fromLangCode TEXT, toLangCode TEXT,"
                + " fromFlagName TEXT, toFlagName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DatabaseHelper open() {
        db = getWritableDatabase();
        return this;
    }

    public long insert(String table, String nullColumn, ContentValues values) {
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return db.insert(table, nullColumn, values);
    }

    public void deleteRescentAll() {
        // A null where clause deletes every row. AUTOINCREMENT keeps ids growing, so new rows
        // never reuse the ids of deleted ones.
        db.delete(TBL_TRANSLATION, null, null);
    }
}
