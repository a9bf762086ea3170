/*
 * A stand-alone new-game screen that turns GameStartListener callbacks into an ActivityPlay
 * launch, in the same way as ActivityMain.onGameStart. In onCreate it reads the orientation from
 * Settings.INSTANCE and the database handle from DatabaseHolder.INSTANCE, so ActivityMain.onCreate
 * must have filled both first. The play intent carries the grid size under "1", the against-CPU
 * flag under "2" and the lower-cased start word under "3".
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;
import android.widget.Toolbar;

import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.WordRepository;
import com.solbebex.mikeherasimov.nouncraft.state.DatabaseHolder;
import com.solbebex.mikeherasimov.nouncraft.state.Settings;

public class ActivityNewGame extends Activity implements GameStartListener {
    private Toolbar toolbar;
    private SQLiteDatabase database;
    private int orientation;
    private Intent playIntent;


    @Override
    public void onGameStart(int size, boolean againstCpu, String word) {
        // An empty word picks a random word of size letters from the current dictionary; a
        // typed word must be exactly size letters and pass the dictionary's char set, or a
        // toast is shown and nothing starts.
        String startWord = word.toLowerCase();
        // A fresh Intent per call keeps extras from an earlier rejected attempt out of the launch.
        playIntent = new Intent(this, ActivityPlay.class);
        playIntent.putExtra("1", size);
        playIntent.putExtra("2", againstCpu);

        if (startWord.length() == 0) {
            String dictionary = Settings.INSTANCE.dictionary;
            // Settings.dictionary holds the code that ActivityMain.onCreate stored, such as "eng",
            // "ukr" or "rus".
            startWord = (new WordRepository(this)).randomWord(size, dictionary);
        } else {
            if (startWord.length() != size) {
                Toast.makeText(this, getResources().getString(R.string.invalid_length), Toast.LENGTH_SHORT).show();
                return;
            }
            // The validator is the char set that Settings.setDictionary built for the current
            // dictionary.
            if (!Settings.INSTANCE.validator.containsAll(startWord)) {
                Toast.makeText(this, getResources().getString(R.string.invalid_word), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Only reached when a word was generated or passed both checks above.
        playIntent.putExtra("3", startWord);
        startActivity(playIntent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Requests the orientation stored at creation again after any configuration change.
        setRequestedOrientation(orientation);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game);
        orientation = Settings.INSTANCE.orientation;
        setRequestedOrientation(orientation);
        toolbar = (Toolbar) findViewById(R.id.tbMain);
        setActionBar(toolbar);

        // Copies the shared handle, which is still null if ActivityMain.onCreate has not run in
        // this process.
        database = DatabaseHolder.INSTANCE.database;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.empty, menu);
        return true;
    }
}
