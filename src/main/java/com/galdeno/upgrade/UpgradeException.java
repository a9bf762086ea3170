/*
 * Signals upgrade script problems as a SQLiteException, for example when the comparator meets a
 * script name without version numbers.
 */
package com.galdeno.upgrade;

import android.database.sqlite.SQLiteException;

/**
 * Exception for specifying upgrade script-related issues.
 */
public final class UpgradeException extends SQLiteException {

    public UpgradeException() {
        super();
    }

    public UpgradeException(String message) {
        super(message);
    }
}
