/*
 * Checks the ordering of upgrade scripts, the splitting of SQL statements, and that DatabaseHelper
 * refuses an upgrade with no script chain.
 */
package com.galdeno.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The bundled database's upgrade path: script order, statements, and a missing step. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void scriptsRunInVersionOrderAndAMissingStepIsRefused() {
        List<String> scripts = Arrays.asList("w_upgrade_3-5.sql", "w_upgrade_2-3.sql", "w_upgrade_3-4.sql");
        scripts.sort(new UpgradeScriptComparator());
        // Sorting puts lower start versions first and, for equal starts, lower targets first.
        assertEquals(Arrays.asList("w_upgrade_2-3.sql", "w_upgrade_3-4.sql", "w_upgrade_3-5.sql"), scripts);
        try {
            // A name outside the upgrade pattern makes the comparator throw instead of ordering
            // it.
            new UpgradeScriptComparator().compare("w_upgrade_2-3.sql", "notes.txt");
            fail();
        } catch (UpgradeException expected) {
        }
        // A semicolon inside double quotes stays in its statement, and the empty statement between
        // the two semicolons is dropped.
        assertEquals(Arrays.asList("a", "\"x;y\"", "b"), ScriptUtils.splitStatements("a;\"x;y\";;b"));
        // Single quotes protect both a semicolon and a double quote.
        assertEquals(Arrays.asList("INSERT INTO t VALUES ('x;\"y')", "b"),
                ScriptUtils.splitStatements("INSERT INTO t VALUES ('x;\"y');b"));

        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "bunchOfWords", (byte) 0);
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            // The test expects no script chain from version 1 to 2 for bunchOfWords, so onUpgrade
            // must throw.
            helper.onUpgrade(database, 1, 2);
            fail();
        } catch (UpgradeException expected) {
        }
    }
}
