package com.solbebex.mikeherasimov.nouncraft.state;

import android.database.sqlite.SQLiteDatabase;

/*
* This class contains SQLiteDatabase instance, which can be passed to
* layouts to have possibility to work with database.
* */
public enum DatabaseHolder {
    /**
     * Holds one shared database reference, which stays null until something assigns it.
     */
    INSTANCE;
    // container for reference to database
    public SQLiteDatabase database;
}
