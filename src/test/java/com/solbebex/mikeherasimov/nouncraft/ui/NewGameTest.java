/*
 * Exercises the new-game form: its checks on word length and characters, what it passes to
 * ActivityPlay, what it remembers, and a game against the phone started with no word.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.RadioButton;

import com.solbebex.mikeherasimov.nouncraft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The new-game form, and a game from a random start word. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    @Test
    public void theFormRemembersChoicesLimitsTheWordAndRefusesWrongWords() {
        ActivityMain main = App.start().get();
        App.pickRow(main, 0);
        Activity form = App.next(main, ActivityNewGame.class).get();

        // A four-letter word for a six-letter board is refused with invalid_length.
        App.play(form, R.id.rbPlayer, R.id.rb6, "cats");
        assertEquals(form.getString(R.string.invalid_length), ShadowToast.getTextOfLatestToast());
        // The apostrophe and exclamation mark make the word invalid, and neither refusal starts a
        // game.
        App.play(form, R.id.rbPlayer, R.id.rb6, "cat's!");
        assertEquals(form.getString(R.string.invalid_word), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        App.play(form, R.id.rbPlayer, R.id.rb6, "PLANET");
        Intent play = shadowOf(form).getNextStartedActivity();
        // The intent carries the size under "1", false under "2" for the rbPlayer opponent, and
        // the lowercased word under "3".
        assertEquals(6, play.getIntExtra("1", 0));
        assertFalse(play.getBooleanExtra("2", true));
        assertEquals("planet", play.getStringExtra("3"));

        App.pickRow(main, 0);
        Activity again = App.next(main, ActivityNewGame.class).get();
        assertTrue(((RadioButton) again.findViewById(R.id.rbPlayer)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb6)).isChecked());
        EditText word = again.findViewById(R.id.etWord);
        word.setText("abcdefgh");
        // Once six is chosen, the field keeps only the first six characters typed.
        assertEquals("abcdef", word.getText().toString());
    }

    @Test
    public void anEmptyWordStartsFromARandomDatabaseWordAndThePhoneKeepsPlaying() {
        // An empty word lets the game draw its start word from the database.
        ActivityPlay game = App.newGame(R.id.rbAndroid, R.id.rb6, "").get();
        String seed = game.getIntent().getStringExtra("3");
        assertEquals(6, seed.length());
        SQLiteDatabase words = SQLiteDatabase.openDatabase(game.getDatabasePath("bunchOfWords").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // The start word must be a row of the words table with the eng country code.
        Cursor found = words.rawQuery("SELECT * FROM words WHERE word = ? AND countryCode = 'eng'",
                new String[] {seed});
        assertEquals(1, found.getCount());
        words.close();

        for (int turn = 0; turn < 3; turn++) {
            App.skip(game);
        }
        // After three skips, each followed by the phone's turn, the state counts six words and the
        // list at index 1 holds three.
        assertEquals(6, game.gameState.wordCount);
        assertEquals(3, ((String[]) game.gameState.getWordLists().get(1)).length);
    }
}
