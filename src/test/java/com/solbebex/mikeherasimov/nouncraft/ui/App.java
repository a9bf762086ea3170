/*
 * Helpers that drive the app through Robolectric as a user would: start ActivityMain, tap menu
 * rows, open whichever activity was started last, fill forms, place letters and slide a finger
 * across cells. Most steps end by idling the main looper so posted work has run before the next
 * step. start also waits for the word tries, and skip advances the clock so the phone's delayed
 * turn completes. Started activities do not open by themselves, so next builds each one from the
 * intent its caller recorded.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.solbebex.mikeherasimov.nouncraft.AssetLoadTask;
import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.ui.style.CellBounds;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Drives the app as a user would, from ActivityMain's start. */
final class App {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the phone's hints and move run out. */
    static void idleForPhone() {
        // Advances the paused main looper's clock by 30 seconds and runs the delayed tasks that
        // fall due within it, which a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    /**
     * AssetLoadTask.instance.get() blocks until loading ends, and its checked exceptions become an
     * AssertionError so callers need no throws clause.
     */
    static void waitForTries() {
        try {
            AssetLoadTask.instance.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Order matters: setup creates and resumes the activity, idle runs what it posted, and only
     * then are the tries awaited.
     */
    static ActivityController<ActivityMain> start() {
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        waitForTries();
        return main;
    }

    /** Taps a row of the main menu. */
    static void pickRow(Activity main, int row) {
        ListView menu = ((ListFragment) main.getFragmentManager().findFragmentById(R.id.frMenu)).getListView();
        // The row number serves as both the position and the id.
        menu.performItemClick(menu.getChildAt(row), row, row);
        idle();
    }

    /** Opens the activity that the given one started last, as Android would. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes and returns the intent the activity recorded, so each
        // call consumes one start, and the class check fails if a different screen was opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Focus is handed to the new window as on a device, for screens that react to gaining it.
        controller.windowFocusChanged(true);
        idle();
        return controller;
    }

    /** Fills the new-game form and taps Play. */
    static void play(Activity form, int opponent, int size, String word) {
        ((RadioButton) form.findViewById(opponent)).setChecked(true);
        ((RadioButton) form.findViewById(size)).setChecked(true);
        ((EditText) form.findViewById(R.id.etWord)).setText(word);
        form.findViewById(R.id.btnPlay).performClick();
        idle();
    }

    /** From the start: main menu, new game form, a game of that opponent, size and word. */
    static ActivityController<ActivityPlay> newGame(int opponent, int size, String word) {
        ActivityMain main = start().get();
        pickRow(main, 0);
        Activity form = next(main, ActivityNewGame.class).get();
        play(form, opponent, size, word);
        return next(form, ActivityPlay.class);
    }

    static void touch(ActivityPlay game, View cell, int action, float x, float y) {
        // Down time and event time are both 0 and no meta state is set, and x and y are taken
        // relative to the touched view.
        game.onTouch(cell, MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void tap(ActivityPlay game, View cell) {
        // The point (1, 1) lies inside any cell at least two pixels wide.
        touch(game, cell, MotionEvent.ACTION_DOWN, 1, 1);
        touch(game, cell, MotionEvent.ACTION_UP, 1, 1);
    }

    /** Taps a cell and picks its letter in ActivityChooseLetter. */
    static void putLetter(ActivityPlay game, int row, int col, char letter) {
        tap(game, game.buttons[row][col]);
        // The tap starts ActivityChooseLetter for a result. Its intent is used to build the
        // chooser, and the chooser's result code and intent are handed back to the game as Android
        // would deliver them.
        ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(ActivityChooseLetter.class, request.intent).setup().get();
        chooser.onWindowFocusChanged(true);
        letterView(chooser, letter).performClick();
        shadowOf(game).receiveResult(request.intent, shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
    }

    static TextView letterView(Activity chooser, char letter) {
        TableLayout table = chooser.findViewById(R.id.tlLetters);
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView view = (TextView) row.getChildAt(j);
                if (view.getText().charAt(0) == letter) {
                    return view;
                }
            }
        }
        // Reached only when no letter cell's first character matches.
        throw new AssertionError("no letter " + letter);
    }

    /** Draws a word through the cells {row, col}, then taps it to submit. */
    static void submit(ActivityPlay game, int[]... cells) {
        draw(game, cells);
        // Tapping the first cell again after drawing submits the drawn word.
        tap(game, game.buttons[cells[0][0]][cells[0][1]]);
        idle();
    }

    /** Slides a finger from the first cell through the others. */
    static void draw(ActivityPlay game, int[]... cells) {
        Button first = game.buttons[cells[0][0]][cells[0][1]];
        CellBounds origin = game.cellBounds[cells[0][0]][cells[0][1]];
        touch(game, first, MotionEvent.ACTION_DOWN, 1, 1);
        for (int[] cell : cells) {
            CellBounds bounds = game.cellBounds[cell[0]][cell[1]];
            // All moves go to the first cell's view, so each target is the centre of the other
            // cell measured from the first cell's top-left corner. With the first cell at (0, 0,
            // 40, 40) and a target at (40, 40, 80, 80), the move lands at (60, 60). The loop
            // starts with the first cell, so the first move is to its own centre.
            touch(game, first, MotionEvent.ACTION_MOVE, (bounds.left + bounds.right) / 2f - origin.left,
                    (bounds.top + bounds.bottom) / 2f - origin.top);
        }
        touch(game, first, MotionEvent.ACTION_UP, 1, 1);
    }

    /** Skips the turn from the menu, confirms, and lets the phone's answer run out. */
    static void skip(ActivityPlay game) {
        shadowOf(game).clickMenuItem(R.id.action_forward);
        // Idles so the confirmation dialog is showing before its positive button is clicked.
        idle();
        confirmDialog();
        idleForPhone();
    }

    static void confirmDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
