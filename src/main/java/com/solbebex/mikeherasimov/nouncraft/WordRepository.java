package com.solbebex.mikeherasimov.nouncraft;

import android.content.Context;
import android.database.Cursor;

import com.galdeno.upgrade.DatabaseHelper;

import java.util.Random;

/**
 * The purpose of this class is to serve as a repository containing a set of words from which
 * individual puzzles can be generated.
 */
public final class WordRepository extends DatabaseHelper {

    /**
     * Constructor
     *
     * @param context The Activity invoking this class requires a Context.
     */
    public WordRepository(Context context) {
        super(context, "bunchOfWords", (byte) 0);
    }

    /**
     * This method will return a word from the word repository.
     *
     * @param wordLength the length of a word to get
     * @param locale     the locale of the word to get
     * @return a word that was selected at random
     */
    public final String randomWord(int wordLength, String locale) {

        // Counting first lets a random offset be drawn evenly over the matching rows.
        String query = ("SELECT count(*) FROM words WHERE length = "
                + String.valueOf(wordLength) + " AND countryCode = ?");
        String[] args = new String[]{locale};

        Cursor cursor = getWritableDatabase().rawQuery(query, args);
        cursor.moveToFirst();
        int rowCount = cursor.getInt(0);
        cursor.close();

        // nextInt needs a positive bound, so no matching rows makes it throw
        // IllegalArgumentException.
        rowCount = new Random().nextInt(rowCount);
        // LIMIT offset, 1 returns the single row at that zero-based offset, so offset 4 gives the
        // fifth match. There is no ORDER BY, so row order is whatever SQLite returns.
        query = ("SELECT word FROM words WHERE length = " + String.valueOf(wordLength)
                + " AND countryCode = ? LIMIT " + String.valueOf(rowCount) + ", 1");

        cursor = getWritableDatabase().rawQuery(query, args);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex("word");
        String finalWord = cursor.getString(columnIndex);
        cursor.close();
        return finalWord;
    }
}
