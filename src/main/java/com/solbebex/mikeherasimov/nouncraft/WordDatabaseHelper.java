/*
 * Creates a local SQLite database at schema version 1 with one words table holding an
 * auto-numbered id, word text and locale text.
 */
package com.solbebex.mikeherasimov.nouncraft;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WordDatabaseHelper extends SQLiteOpenHelper {

    public WordDatabaseHelper(Context context) {
        super(context, "uDict", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table words (id integer primary key autoincrement, word text, locale text);");
    }

    /**
     * With the version fixed at 1, this empty upgrade leaves stored rows unchanged.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
