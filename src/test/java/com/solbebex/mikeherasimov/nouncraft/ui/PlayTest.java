/*
 * Robolectric tests that start games through the App helpers (menu radio choices plus a start
 * word), act on the board with putLetter, submit, draw, tap and skip, then check gameState, the
 * score and word views, toasts and the intents the activity starts. Paths are given as {row, col}
 * cells, and the start word "cats" sits in row 2, columns 0 to 3, so (2,1) is 'a' and (2,2) is
 * 't'. Some tests replace the tries in the WordListHolder singleton, and the first test reads the
 * DatabaseHolder database. The second test writes the difficulty preference before each new game.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import static com.solbebex.mikeherasimov.nouncraft.ui.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorvara.app.core.dictionary.Trie;
import com.dorvara.app.core.dictionary.TrieTest;
import com.dorvara.app.game.model.Difficulty;
import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.state.DatabaseHolder;
import com.solbebex.mikeherasimov.nouncraft.state.WordListHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** Moves on the board, the phone's answer, skipping, looking up the shown word, turning. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * {row, col} pairs used as drawn paths; with "cats" in row 2, R1C1 then R2C1 then R2C2 spells
     * the new letter followed by "at".
     */
    private static final int[] R1C1 = {1, 1}, R1C2 = {1, 2}, R2C1 = {2, 1}, R2C2 = {2, 2}, R2C3 = {2, 3}, R3C1 = {3, 1};

    @Test
    public void dictionaryWordsArePlacedRepeatsRefusedUnknownWordsAddedOnYes() {
        // Two players on a 4-wide board, so turns alternate and each accepted word scores its
        // length on the mover's label.
        ActivityPlay game = App.newGame(R.id.rbPlayer, R.id.rb4, "cats").get();

        App.putLetter(game, 1, 1, 'r');
        App.submit(game, R1C1, R2C1, R2C2);
        assertTrue(game.gameState.isFilled(1, 1));
        // "rat" is three letters, so the first player scores 3.
        assertEquals("3", text(game, R.id.tvP1score));

        App.putLetter(game, 3, 1, 'r');
        // The same "rat" a second time is refused with a toast and the new letter is not kept.
        App.submit(game, R3C1, R2C1, R2C2);
        assertEquals(game.getString(R.string.word_was_added), ShadowToast.getTextOfLatestToast());
        assertFalse(game.gameState.isFilled(3, 1));

        App.putLetter(game, 1, 2, 'x');
        // x at (1,2), then t and s, spells "xts", which the dictionary lacks, so nothing is placed
        // until the dialog is confirmed.
        App.submit(game, R1C2, R2C2, R2C3);
        assertFalse(game.gameState.isFilled(1, 2));
        App.confirmDialog();
        assertTrue(game.gameState.isFilled(1, 2));
        // The second player moves now, so the accepted word scores on tvP2score.
        assertEquals("3", text(game, R.id.tvP2score));
        Cursor added = DatabaseHolder.INSTANCE.database.rawQuery(
                "SELECT * FROM words WHERE word = ? AND locale = ?", new String[] {"xts", "eng"});
        assertEquals(1, added.getCount());
        added.close();

        // A fresh game accepts "xts" with no dialog, because confirming stored it in the words
        // table for the eng locale.
        ActivityPlay next = App.newGame(R.id.rbPlayer, R.id.rb4, "cats").get();
        App.putLetter(next, 1, 2, 'x');
        App.submit(next, R1C2, R2C2, R2C3);
        assertTrue(next.gameState.isFilled(1, 2));
    }

    @Test
    public void phoneAnswersASkipWithADictionaryWordAtEachDifficulty() {
        App.start();
        Difficulty[] levels = {Difficulty.MEDIUM, Difficulty.HARD, Difficulty.VERY_HARD};
        String[] codes = {"medium", "hard", "very_hard"};
        for (int i = 0; i < levels.length; i++) {
            // Each stored code must map to its Difficulty, which the assert below checks before
            // the phone plays.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("gameDifficulty", codes[i]).commit();
            ActivityPlay game = App.newGame(R.id.rbAndroid, R.id.rb5, "plane").get();
            assertEquals(levels[i], game.difficulty);

            // Against the phone a skip makes it answer, so the game's second word list holds the
            // phone's word as its first entry.
            App.skip(game);

            assertEquals(2, game.gameState.wordCount);
            String word = ((String[]) game.gameState.getWordLists().get(1))[0];
            assertTrue(word, WordListHolder.INSTANCE.dictionary.contains(word));
            assertEquals(String.valueOf(word.length()), text(game, R.id.tvP2score));
            int filled = 0;
            for (int row = 0; row < 5; row++)
                for (int col = 0; col < 5; col++)
                    if (game.gameState.isFilled(row, col)) filled++;
            // The five letters of "plane" plus the single letter the phone placed.
            assertEquals(6, filled);

            assertEquals(word, text(game, R.id.tvAddedWord));
            game.findViewById(R.id.tvAddedWord).performClick();
            // Clicking the shown word starts a web search for that word followed by " meaning".
            Intent search = shadowOf(game).getNextStartedActivity();
            assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
            assertEquals(word + " meaning", search.getStringExtra(SearchManager.QUERY));
        }
    }

    @Test
    public void thePhonePassesWhenEveryWordItFindsIsOnTheBoardOrItFindsNone() throws Exception {
        String[][][] dictionaries = {{{"cats"}, {"c", "ac", "tac", "stac"}}, {{"dog"}, {"d", "od", "god"}}};
        for (String[][] words : dictionaries) {
            ActivityPlay game = App.newGame(R.id.rbAndroid, R.id.rb4, "cats").get();
            // The tries are swapped after the game starts, so only the phone's search sees them:
            // "cats" is already on the board, and "dog" cannot be spelled from those letters.
            WordListHolder.INSTANCE.dictionary = new Trie(TrieTest.tree(words[0]));
            WordListHolder.INSTANCE.prefixes = new Trie(TrieTest.tree(words[1]));
            App.skip(game);
            assertEquals(2, game.gameState.wordCount);
            // A pass still counts a move but records an empty word list.
            assertEquals(0, ((String[]) game.gameState.getWordLists().get(1)).length);
        }
    }

    @Test
    public void aSkipBetweenTwoPlayersPassesTheTurnOnly() {
        ActivityPlay game = App.newGame(R.id.rbPlayer, R.id.rb4, "cats").get();
        App.skip(game);
        // In a two-player game a skip adds no word; only the turn moves, shown by the second name
        // turning dark pink.
        assertEquals(1, game.gameState.wordCount);
        assertEquals(game.getColor(R.color.darkPink),
                ((TextView) game.findViewById(R.id.tvP2name)).getCurrentTextColor());
        assertEquals("0", text(game, R.id.tvP2score));
    }

    @Test
    public void drawingKeepsToNeighboursAndThroughTheNewLetter() {
        ActivityPlay game = App.newGame(R.id.rbPlayer, R.id.rb4, "cats").get();
        App.putLetter(game, 1, 1, 'r');

        // a word that misses the new letter is dropped
        App.draw(game, R2C1, R2C2, R2C3);
        // The path leaves out the new letter at (1,1), so no word is shown and the cell is still
        // not filled.
        assertEquals("", text(game, R.id.tvAddedWord));
        assertFalse(game.gameState.isFilled(1, 1));

        // a jump to a cell that is not a neighbour is not taken
        App.draw(game, R1C1, R2C2);
        assertEquals("r", text(game, R.id.tvAddedWord));

        // a second tap on the lone new letter clears it and asks for a letter again
        App.tap(game, game.buttons[1][1]);
        assertEquals("", game.buttons[1][1].getText().toString());
        assertEquals(ActivityChooseLetter.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // the last cell of a row and the first of the next are not neighbours
        ActivityPlay wrap = App.newGame(R.id.rbPlayer, R.id.rb4, "cats").get();
        App.putLetter(wrap, 3, 0, 'x');
        // In row-major order on a 4-wide board, (2,3) and (3,0) are cells 11 and 12, one apart,
        // yet the path still stops at "x".
        App.draw(wrap, new int[] {3, 0}, R2C3);
        assertEquals("x", text(wrap, R.id.tvAddedWord));
    }

    @Test
    public void theLetterTableHoldsEachLetterOnceHoweverOftenFocusReturns() {
        ActivityPlay game = App.newGame(R.id.rbPlayer, R.id.rb4, "cats").get();
        App.tap(game, game.buttons[1][1]);
        Intent request = shadowOf(game).getNextStartedActivityForResult().intent;
        // Focus is gained, lost and gained again, so the letter table must not be filled again
        // each time focus returns.
        ActivityChooseLetter chooser = Robolectric.buildActivity(ActivityChooseLetter.class, request).setup()
                .windowFocusChanged(true).windowFocusChanged(false).windowFocusChanged(true).get();
        TableLayout table = chooser.findViewById(R.id.tlLetters);
        int letters = 0;
        for (int i = 0; i < table.getChildCount(); i++)
            letters += ((TableRow) table.getChildAt(i)).getChildCount();
        // 26 buttons in total across the rows means each letter appears once.
        assertEquals(26, letters);
    }

    @Test
    public void theGameKeepsThePhoneAwakeOnlyWhileItIsInFront() {
        ActivityController<ActivityPlay> controller = App.newGame(R.id.rbPlayer, R.id.rb4, "cats");
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // Going to the background must release the wake lock, and coming back must take it again.
        controller.pause().stop();
        assertFalse(lock.isHeld());
        controller.restart().start().resume();
        assertTrue(lock.isHeld());
    }

    @Test
    public void theBoardOpponentAndDifficultySurviveTurningTheDevice() {
        ActivityController<ActivityPlay> controller = App.newGame(R.id.rbAndroid, R.id.rb4, "cats");
        App.putLetter(controller.get(), 1, 1, 'r');
        App.submit(controller.get(), R1C1, R2C1, R2C2);
        // Lets the phone finish its answer before the device is turned.
        App.idleForPhone();

        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The activity keeps portrait orientation even when the configuration says landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());

        // Recreation must restore the opponent, the difficulty, the word count, the board letters
        // and the filled cells.
        controller.recreate();
        controller.windowFocusChanged(true);
        ActivityPlay game = controller.get();
        assertTrue(game.againstCpu);
        // This test stores no difficulty, so HARD is what the game began with and what must
        // survive.
        assertEquals(Difficulty.HARD, game.difficulty);
        assertEquals(2, game.gameState.wordCount);
        assertEquals("r", game.buttons[1][1].getText().toString());
        assertTrue(game.gameState.isFilled(1, 1));
    }
}
