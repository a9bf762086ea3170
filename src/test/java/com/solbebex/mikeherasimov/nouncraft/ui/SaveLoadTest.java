/*
 * Robolectric tests of the save flow: the Save menu item opens a dialog for a name, and the game
 * is written as that name plus "-eng.sav" in the app's files directory. The main menu's second row
 * lists only saves ending in the current dictionary's locale, and picking one starts ActivityPlay
 * with the saved game. A second test checks that a failed write shows game_not_saved, and that a
 * file which cannot be read closes the game with game_not_loaded.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.dorvara.app.game.model.Difficulty;
import com.solbebex.mikeherasimov.nouncraft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A game saved under a name reopens from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {

    @Test
    public void aSavedGameReopensFromTheListOfItsDictionarysSaves() throws Exception {
        ActivityPlay game = App.newGame(R.id.rbAndroid, R.id.rb4, "cats").get();
        App.putLetter(game, 1, 1, 'r');
        App.submit(game, new int[] {1, 1}, new int[] {2, 1}, new int[] {2, 2});
        App.idleForPhone();

        save(game, "mine");
        assertEquals(game.getString(R.string.game_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(game.getFilesDir(), "mine-eng.sav").exists());
        // A save for another locale is made by hand so the list can be shown to leave it out.
        assertTrue(new File(game.getFilesDir(), "theirs-ukr.sav").createNewFile());

        ActivityMain main = App.start().get();
        App.pickRow(main, 1);
        AlertDialog saves = ShadowAlertDialog.getLatestAlertDialog();
        // Only the eng save appears, so "theirs-ukr.sav" is filtered out by its locale suffix.
        assertArrayEquals(new CharSequence[] {"mine-eng.sav"}, shadowOf(saves).getItems());
        shadowOf(saves).clickOnItem(0);
        App.idle();

        // The loaded game must keep the opponent, the difficulty, the word count, the board and
        // the score of the game that was saved.
        ActivityPlay loaded = App.next(main, ActivityPlay.class).get();
        assertTrue(loaded.againstCpu);
        assertEquals(Difficulty.HARD, loaded.difficulty);
        assertEquals(2, loaded.gameState.wordCount);
        assertEquals("r", loaded.buttons[1][1].getText().toString());
        assertEquals(App.text(game, R.id.tvP2score), App.text(loaded, R.id.tvP2score));
    }

    @Test
    public void aSaveThatFailsSaysSoAndASaveThatCannotBeReadDoesNotOpen() throws Exception {
        ActivityPlay game = App.newGame(R.id.rbPlayer, R.id.rb4, "cats").get();
        File file = new File(game.getFilesDir(), "mine-eng.sav");
        // A directory at the save's own path makes writing "mine" fail, and "a/b" points into a
        // subdirectory that does not exist.
        assertTrue(file.mkdirs());
        for (String name : new String[] {"mine", "a/b"}) {
            save(game, name);
            assertEquals(game.getString(R.string.game_not_saved), ShadowToast.getTextOfLatestToast());
        }

        assertTrue(file.delete());
        // The directory is swapped for three bytes that are not a valid save, but the name still
        // ends in -eng.sav, so the list shows it.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ActivityMain main = App.start().get();
        App.pickRow(main, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        App.idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityPlay broken = Robolectric.buildActivity(ActivityPlay.class, intent).create().get();
        // The play activity finishes as soon as it is created, instead of opening a broken game.
        assertTrue(broken.isFinishing());
        assertEquals(game.getString(R.string.game_not_loaded), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Picks Save from the options menu, idles so the name dialog appears, types the name and
     * confirms; the caller then reads the toast to learn the result.
     */
    private static void save(ActivityPlay game, String name) {
        shadowOf(game).clickMenuItem(R.id.action_save);
        App.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etFilename)).setText(name);
        App.confirmDialog();
    }
}
