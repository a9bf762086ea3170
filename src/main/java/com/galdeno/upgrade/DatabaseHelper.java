/*
 * Hands out a database first copied from a zip archive in the app's assets, then upgraded by
 * chaining SQL scripts from the same asset folder. getWritableDatabase copies the archive only
 * when no file exists at the database path, so an existing, possibly upgraded file is never
 * overwritten, and then lets SQLiteOpenHelper open it. onUpgrade sorts the matching script names
 * and runs each one that starts at the version reached so far.
 */
package com.galdeno.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipInputStream;

/**
 * Opens a database shipped in the assets as "databases/<name>.zip", copying it out the first time,
 * and upgrades it with the assets' "<name>_upgrade_<old>-<new>.sql" scripts.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String ASSET_DB_PATH = "databases";

    private final Context context;
    private final String name;

    /**
     * @param ignored not used; it only selects this constructor
     */
    public DatabaseHelper(Context context, String name, byte ignored) {
        // No cursor factory is passed, and the schema version is fixed at 1.
        super(context, name, null, 1);
        this.context = context;
        this.name = name;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        File file = context.getDatabasePath(name);
        if (!file.exists()) {
            copyDatabase(file);
        }
        return super.getWritableDatabase();
    }

    private void copyDatabase(File file) {
        try {
            // The databases folder may not exist yet on a fresh install, so it is created before
            // the output stream opens.
            file.getParentFile().mkdirs();
            ZipInputStream zipStream = ScriptUtils.openZip(
                    context.getAssets().open(ASSET_DB_PATH + "/" + name + ".zip"));
            // A null from ScriptUtils.openZip is reported as an empty archive and nothing is
            // copied.
            if (zipStream == null) {
                throw new SQLiteException("Empty database archive " + name + ".zip");
            }
            ScriptUtils.copy(zipStream, new FileOutputStream(file));
        } catch (IOException e) {
            throw new SQLiteException("Cannot copy database " + name + ": " + e.getMessage());
        }
    }

    /**
     * The database comes whole from the assets.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Runs the upgrade scripts in order from oldVersion, each one starting where the last ended.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String prefix = name + "_upgrade_";
        List<String> scripts = new ArrayList<>();
        try {
            for (String file : context.getAssets().list(ASSET_DB_PATH)) {
                if (file.startsWith(prefix)) {
                    scripts.add(file);
                }
            }
            Collections.sort(scripts, new UpgradeScriptComparator());
            int version = oldVersion;
            for (String script : scripts) {
                // The text between the prefix and the last dot holds old-new: for
                // w_upgrade_2-3.sql with prefix w_upgrade_ this gives ["2", "3"].
                String[] versions = script.substring(prefix.length(), script.lastIndexOf('.')).split("-");
                int target = Integer.parseInt(versions[1]);
                // Going from 2 to 4 with the sorted scripts 2-3, 3-4, 3-5, the first two run and
                // 3-5 is skipped, because version is already 4 when it comes up.
                if (Integer.parseInt(versions[0]) != version || target > newVersion) {
                    continue;
                }
                String sql = ScriptUtils.readString(context.getAssets().open(ASSET_DB_PATH + "/" + script));
                for (Object statement : ScriptUtils.splitStatements(sql)) {
                    db.execSQL((String) statement);
                }
                version = target;
            }
            // Ending short of newVersion, or skipping past it, means no chain of scripts links the
            // two versions.
            if (version != newVersion) {
                throw new UpgradeException("No upgrade scripts from version " + oldVersion + " to " + newVersion);
            }
        } catch (IOException e) {
            throw new UpgradeException(e.getMessage());
        }
    }
}
