/*
 * Hosts the start menu and sets up the shared state the other screens read. onCreate writes
 * first-run defaults into two preference files, copies the orientation and dictionary code into
 * the Settings singleton, starts an AssetLoadTask for that dictionary and publishes a writable
 * database through DatabaseHolder. Menu choices arrive as numbers in onMenuItemSelected. When the
 * layout has no llContainer they start separate activities, and otherwise they swap fragments
 * inside the container. onBackPressed asks for confirmation with a MessageDialog, and the activity
 * closes only when onMessageConfirmed is called back.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.Toolbar;

import com.solbebex.mikeherasimov.nouncraft.AssetLoadTask;
import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.WordDatabaseHelper;
import com.solbebex.mikeherasimov.nouncraft.WordRepository;
import com.solbebex.mikeherasimov.nouncraft.state.DatabaseHolder;
import com.solbebex.mikeherasimov.nouncraft.state.Settings;

import java.util.Locale;

public class ActivityMain extends Activity implements MessageCallback,
		MenuItemListener, GameStartListener {

	/**
	 * The same handle that onCreate stores in DatabaseHolder for other screens.
	 */
	SQLiteDatabase database;
	Toolbar toolbar;
	Intent playIntent;
	/**
	 * Null when the inflated layout has no llContainer; that null chooses the menu behaviour and
	 * the first-run orientation.
	 */
	LinearLayout container;
	int orientation;

	@SuppressLint("NewApi")
	@Override
	public void onMenuItemSelected(int itemNumber) {
        // Item 4 opens the app's store page and has no case in either switch below, so in two-pane
        // mode the existing fragment is still removed after it.
        if (itemNumber == 4) {
            String packageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
		if (container == null) {
            // Item numbers are 0 new game, 1 load dialog, 2 options, 3 rules and 5 back; any other
            // number starts nothing.
            switch (itemNumber) {
                case 5:
                    // Calls this class's own onBackPressed, so it shows the exit dialog rather
                    // than closing.
                    onBackPressed();
                    break;
                case 0:
                    startActivity((new Intent(this, ActivityNewGame.class)));
                    break;
                case 1:
                    (new LoadGameDialog()).show(getFragmentManager(), "tag");
                    break;
                case 2:
                    startActivity((new Intent(this, ActivityOptions.class)));
                    break;
                case 3:
                    startActivity((new Intent(this, ActivityGameRules.class)));
                    break;
            }
		} else {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction t = fm.beginTransaction();

            // Whatever fragment already fills the container is removed first.
            Fragment existingFragment = fm.findFragmentById(R.id.llContainer);
            // The removal is committed in its own transaction before the new pane's transaction is
            // built.
            if (existingFragment != null) {
                t.remove(existingFragment);
                t.commit();
            }

            // Only cases 0 and 3 commit this transaction; case 2 uses a separate one, and cases 1
            // and 5 leave it uncommitted.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            switch (itemNumber) {
                case 5:
                    onBackPressed();
                    break;
                case 0:
                    ft.add(R.id.llContainer, new FragmentNewGame());
                    ft.commit();
                    break;
                case 1:
                    (new LoadGameDialog()).show(getFragmentManager(), "tag");
                    break;
                case 2:
                    // The settings pane goes in with replace, unlike the other panes.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.llContainer, new FragmentSettings()).commit();
                    break;
                case 3:
                    ft.add(R.id.llContainer, new FragmentGameRules());
                    ft.commit();
                    break;
            }
		}
	}

	// fill the game's extras and start ActivityPlay
	@Override
    public void onGameStart(int size, boolean againstCpu, String word) {
        // The word is lower-cased before the length and char-set checks.
        String startWord = word.toLowerCase();
        // A new Intent is built on each call, so extras from an earlier rejected attempt never
        // carry over.
        playIntent = new Intent(this, ActivityPlay.class);
        // Extras "1", "2" and "3" carry grid size, single-player flag and start word.
        playIntent.putExtra("1", size);
        playIntent.putExtra("2", againstCpu);

        // An empty word asks for a random word of size letters; a typed word must match that
        // length and use only the current dictionary's letters, or a toast is shown and no game
        // starts.
        if (startWord.length() == 0) {
            String dictionary = Settings.INSTANCE.dictionary;
            // The random word is drawn for the requested size from the dictionary code stored in
            // Settings during onCreate.
            startWord = (new WordRepository(this)).randomWord(size, dictionary);
        } else {
            // For example, with size 5, "apple" passes this check and "app" shows the
            // invalid-length toast.
            if (startWord.length() != size) {
                Toast.makeText(this, getResources().getString(R.string.invalid_length), Toast.LENGTH_SHORT).show();
                return;
            }
            // The validator is the char set that setDictionary built in onCreate from the stored
            // dictionary code.
            if (!Settings.INSTANCE.validator.containsAll(startWord)) {
                Toast.makeText(this, getResources().getString(R.string.invalid_word), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        playIntent.putExtra("3", startWord);
        startActivity(playIntent);
    }

	// closes the activity, bypassing the exit dialog
	@Override
	public void onMessageConfirmed() {
		// Calls the base implementation directly, because this class's override would only open
		// the dialog again.
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// The dialog receives its text as arguments under the keys "title" and "message".
		Bundle bundle = new Bundle();
		bundle.putString("title", getResources().getString(R.string.exit));// fill
		// title
		// and
		// message in dialog
		bundle.putString("message",
				getResources().getString(R.string.exit_message));

		MessageDialog dialog = new MessageDialog();
		dialog.setArguments(bundle);

		dialog.show(getFragmentManager(), "tag");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Requests the stored orientation again after any configuration change.
		setRequestedOrientation(orientation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		container = (LinearLayout) findViewById(R.id.llContainer);
		toolbar = (Toolbar) findViewById(R.id.tbMain);
		setActionBar(toolbar);

		SharedPreferences prefs = getSharedPreferences("Preferences",
				MODE_PRIVATE);
		// A missing key reads as true, so the block runs on a fresh install and then stores false.
		boolean isFirstRun = prefs.getBoolean("isFirstRun", true);
		if (isFirstRun) { // set default settings at first run
			Editor editor = prefs.edit();

			editor.putBoolean("isFirstRun", false);

			// fill -default- game settings
			Editor defaultOptions = PreferenceManager
					.getDefaultSharedPreferences(this).edit();
			Locale deflocale = Locale.getDefault();
			// The device's three-letter language code decides the default dictionary; for example,
			// "de" gives "deu", which is neither "ukr" nor "rus", so "eng" is stored.
			String defcode = deflocale.getISO3Language();
			if (!(defcode.equals("ukr") || defcode.equals("rus")))
				defcode = "eng";
			defaultOptions.putString("dictionary", defcode);

			defaultOptions.putString("p1name",
					getResources().getString(R.string.p1_name));
			defaultOptions.putString("p2name",
					getResources().getString(R.string.p2_name));
			defaultOptions.putString("gameDifficulty", "hard");

			// User-facing defaults go to the default shared preferences, while the first-run flag,
			// smallestWidth and orientation go to the "Preferences" file.
			defaultOptions.apply();

			// decide prefered orientation depending on the layout
			// orientation decision to give it to ActivityPlay later
			// orientation == 1 is portrait, orientation == 0 is landscape
			int orientation;
			// get information about device resolution
			@SuppressWarnings("deprecation")
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);

			// get resolution and convert it to smallest width in dp units
			float density = outMetrics.density;
			int width = outMetrics.widthPixels;
			int height = outMetrics.heightPixels;
			// Pixels divided by density give dp; for example, 1080x1920 px at density 3.0 give
			// 360x640 dp, so smallestWidth is 360.
			float dpWidth = width / density;
			float dpHeight = height / density;
			float smallestWidth = Math.min(dpWidth, dpHeight);

			// The layout that was inflated decides the orientation: without a container the screen
			// is held in portrait, and with one in landscape.
			if (container == null)           // single-pane layout
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			else							// layout with container
				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			editor.putFloat("smallestWidth", smallestWidth);
			editor.putInt("orientation", orientation);
			// The first-run flag, smallestWidth and orientation are written together in one apply.
			editor.apply();
		}

		// Read back on every start; the landscape default applies only if the first-run block
		// never stored a value.
		orientation = prefs.getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setRequestedOrientation(orientation);
		
		Settings settings = Settings.INSTANCE;
		// Other activities read this field in their onCreate, so it must be set here before any of
		// them start.
		settings.orientation = orientation;
		
		String dictionary = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("dictionary", "eng");
		// setDictionary only builds the validator, so the dictionary code itself is stored
		// separately on the next line.
		Settings.INSTANCE.setDictionary(dictionary);
		settings.dictionary = dictionary;

		AssetLoadTask task = new AssetLoadTask(this);
		// The stored dictionary code is passed as the task's only argument.
		task.execute(new String[] { dictionary });

		// Other screens, such as ActivityNewGame, read this handle from DatabaseHolder rather than
		// opening their own.
		database = (new WordDatabaseHelper(this)).getWritableDatabase();
		DatabaseHolder.INSTANCE.database = database;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.empty, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Delegates every item to the base class without handling any here.
		return super.onOptionsItemSelected(item);
	}
}
