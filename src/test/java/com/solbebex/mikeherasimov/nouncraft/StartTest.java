/*
 * Launches ActivityMain in Robolectric and checks what a first start leaves behind: default
 * preferences, a stored portrait orientation, an open database, a six-row menu ending in Exit, and
 * loaded word tries.
 */
package com.solbebex.mikeherasimov.nouncraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListFragment;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.solbebex.mikeherasimov.nouncraft.state.DatabaseHolder;
import com.solbebex.mikeherasimov.nouncraft.state.WordListHolder;
import com.solbebex.mikeherasimov.nouncraft.ui.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start, as Android launches it; prints the main menu it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartStoresDefaultsOpensWordsLoadsTriesAndShowsMenu() throws Exception {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Runs the tasks posted to the main looper during start-up before their results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("eng", options.getString("dictionary", null));
        assertEquals("hard", options.getString("gameDifficulty", null));
        assertEquals("Player 1", options.getString("p1name", null));
        assertEquals("Player 2", options.getString("p2name", null));
        // Orientation lives in a separate private preferences file named Preferences, not in the
        // default one, and portrait is expected on the default, non-large screen.
        SharedPreferences first = activity.getSharedPreferences("Preferences", 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, first.getInt("orientation", -1));
        assertTrue(DatabaseHolder.INSTANCE.database.isOpen());

        ListView menu = ((ListFragment) activity.getFragmentManager().findFragmentById(R.id.frMenu)).getListView();
        // Each row's text is printed so the menu's labels appear in the test output.
        assertEquals(6, menu.getChildCount());
        for (int i = 0; i < menu.getChildCount(); i++) {
            System.out.println(((TextView) menu.getChildAt(i)).getText());
        }
        assertEquals("Exit", ((TextView) menu.getChildAt(5)).getText().toString());

        // Blocks until the asset loading task's result is ready, so the tries are filled before
        // they are queried.
        AssetLoadTask.instance.get();
        assertTrue(WordListHolder.INSTANCE.dictionary.contains("rat"));
        // prefixes is checked with tar, a string it is expected to contain, alongside the
        // dictionary's rat.
        assertTrue(WordListHolder.INSTANCE.prefixes.contains("tar"));
    }
}
