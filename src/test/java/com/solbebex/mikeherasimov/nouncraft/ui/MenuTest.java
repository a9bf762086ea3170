/*
 * Walks the main menu on a default phone screen, where rows open their own activity or dialog, and
 * on a large screen, where rows swap a single pane inside ActivityMain. Also checks that the store
 * row falls back to the web page when no store app resolves, and that leaving the menu or a game
 * asks first.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbebex.mikeherasimov.nouncraft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu on a phone and on a tablet, and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * These are the store-scheme address and the web address that row 4 is expected to open,
     * compared with the data of the started intent.
     */
    private static final String STORE = "market://details?id=com.solbebex.mikeherasimov.nouncraft";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.solbebex.mikeherasimov.nouncraft";

    @Test
    public void phoneRowsOpenTheirScreensAndExitAsksFirst() {
        ActivityMain main = App.start().get();
        App.pickRow(main, 0);
        App.next(main, ActivityNewGame.class);
        App.pickRow(main, 1);
        // Row 1 shows a dialog titled load_game instead of starting an activity.
        assertEquals(main.getString(R.string.load_game),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        App.pickRow(main, 2);
        App.next(main, ActivityOptions.class);
        App.pickRow(main, 3);
        App.next(main, ActivityGameRules.class);
        App.pickRow(main, 4);
        assertEquals(Uri.parse(STORE), shadowOf(main).getNextStartedActivity().getData());

        App.pickRow(main, 5);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.exit_message), shadowOf(exit).getMessage().toString());
        // Confirming the exit dialog finishes ActivityMain.
        App.confirmDialog();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theStorePageOpensOnTheWebWithoutAStoreApp() {
        ActivityMain main = App.start().get();
        // With activity checks on, starting an intent that no activity resolves fails. Only the
        // web address gets a resolving browser, so the store address must fall back to it.
        shadowOf(main.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        App.pickRow(main, 4);
        assertEquals(Uri.parse(WEB), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletRowsFillTheContainerOnePaneAtATime() {
        ActivityMain main = App.start().get();
        // The large qualifier switches the stored orientation to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                main.getSharedPreferences("Preferences", 0).getInt("orientation", -1));
        LinearLayout container = main.findViewById(R.id.llContainer);
        // Indexed by row, with null for row 1, which opens no pane and is never picked here.
        Class<?>[] panes = {FragmentNewGame.class, null, FragmentSettings.class, FragmentGameRules.class};
        // Revisiting rows 2 and 0 shows that each pick replaces the pane instead of adding one.
        for (int row : new int[] {0, 2, 3, 2, 0}) {
            App.pickRow(main, row);
            Fragment pane = main.getFragmentManager().findFragmentById(R.id.llContainer);
            assertEquals(panes[row], pane.getClass());
            assertEquals(1, container.getChildCount());
        }

        // On a large screen the form is a pane, so Play is pressed on ActivityMain itself.
        App.play(main, R.id.rbPlayer, R.id.rb4, "cats");
        ActivityPlay game = App.next(main, ActivityPlay.class).get();
        App.putLetter(game, 1, 1, 'r');
        // With cats on the 4-by-4 board, cells (2,1) and (2,2) hold a and t, so r at (1,1) spells
        // rat.
        App.submit(game, new int[] {1, 1}, new int[] {2, 1}, new int[] {2, 2});
        // The left pane's adapter holds only that one word.
        assertEquals(1, game.leftPane.adapter.getCount());
        View row = game.leftPane.adapter.getView(0, null, game.leftPane.getListView());
        assertEquals("rat", ((TextView) row.findViewById(R.id.tvAddedWord)).getText().toString());
    }

    @Test
    public void backAsksBeforeLeavingAGameAndDoesNotCloseTheQuestion() {
        ActivityPlay game = App.newGame(R.id.rbPlayer, R.id.rb4, "cats").get();
        game.onBackPressed();
        App.idle();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.exit_message_progress), shadowOf(question).getMessage().toString());
        // Pressing back on the question does not dismiss it, so the player must answer.
        question.onBackPressed();
        assertTrue(question.isShowing());
        App.confirmDialog();
        assertTrue(game.isFinishing());
    }
}
