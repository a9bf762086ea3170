/*
 * Changes the dictionary and the first player's name in the settings, then follows them into the
 * loaded tries, a new game, its word list and the search it starts. Also checks that a device in
 * the uk locale defaults to the Ukrainian dictionary and shows its rules file.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListFragment;
import android.app.SearchManager;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.state.WordListHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.Scanner;

/** Options, rules, word lists and look-ups in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Test
    public void aNewDictionaryAndNameReachTheNextGameItsListsAndLookUps() {
        ActivityMain main = App.start().get();
        App.pickRow(main, 2);
        Activity options = App.next(main, ActivityOptions.class).get();
        FragmentSettings settings = (FragmentSettings) options.getFragmentManager().findFragmentById(R.id.frSettings);
        ListPreference dictionary = (ListPreference) settings.findPreference("dictionary");
        // The summaries show the defaults stored at first start.
        assertEquals("English", dictionary.getSummary());
        assertEquals("Hard", settings.findPreference("gameDifficulty").getSummary());
        assertEquals("Player 1", settings.findPreference("p1name").getSummary());

        // Switching to ukr reloads the tries, so they are awaited before a Ukrainian word is
        // looked up.
        dictionary.setValue("ukr");
        App.idle();
        assertEquals("Українська", dictionary.getSummary());
        App.waitForTries();
        assertTrue(WordListHolder.INSTANCE.dictionary.contains("кіт"));
        EditTextPreference name = (EditTextPreference) settings.findPreference("p1name");
        name.setText("Олена");
        App.idle();
        assertEquals("Олена", name.getSummary());

        ActivityPlay game = App.newGame(R.id.rbPlayer, R.id.rb4, "літо").get();
        assertEquals("Олена", App.text(game, R.id.tvP1name));
        App.putLetter(game, 1, 1, 'к');
        // With літо in row 2, к at (1,1) followed by і and т spells кіт.
        App.submit(game, new int[] {1, 1}, new int[] {2, 1}, new int[] {2, 2});
        assertTrue(game.gameState.isFilled(1, 1));

        shadowOf(game).clickMenuItem(R.id.action_list);
        Activity lists = App.next(game, ActivityAddedWords.class).get();
        assertEquals("Олена", App.text(lists, R.id.tvP1name));
        // The three-letter word scores 3 for the first player, and the second has none yet.
        assertEquals("3", App.text(lists, R.id.tvP1score));
        assertEquals("0", App.text(lists, R.id.tvP2score));
        ListView words = ((ListFragment) lists.getFragmentManager().findFragmentById(R.id.frLeftPane)).getListView();
        // Tapping the word starts a search for it followed by значення.
        words.performItemClick(null, 0, 0);
        Intent search = shadowOf(lists).getNextStartedActivity();
        assertEquals("кіт значення", search.getStringExtra(SearchManager.QUERY));
    }

    @Test
    @Config(qualifiers = "uk")
    public void aUkrainianDeviceStartsInUkrainianAndShowsItsRules() throws Exception {
        ActivityMain main = App.start().get();
        // The uk qualifier makes ukr the default dictionary.
        assertEquals("ukr", PreferenceManager.getDefaultSharedPreferences(main).getString("dictionary", null));
        App.pickRow(main, 3);
        Activity rules = App.next(main, ActivityGameRules.class).get();
        InputStream file = main.getAssets().open("ukr/rules.txt");
        // The \A delimiter makes next() return the whole file, which must match the rules view's
        // text.
        String expected = new Scanner(file, "UTF-8").useDelimiter("\\A").next();
        TextView shown = (TextView) rules.getFragmentManager().findFragmentById(R.id.frRules).getView();
        assertEquals(expected, shown.getText().toString());
    }
}
