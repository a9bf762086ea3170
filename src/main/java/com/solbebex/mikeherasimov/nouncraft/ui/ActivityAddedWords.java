/*
 * Shows the end-of-game summary from data carried in the launching intent. Each player's word
 * array goes into one of two FragmentWordList panes, and scores and names go into four text views.
 * The orientation is read once from the shared Settings singleton in onCreate and requested again
 * on every configuration change, so the screen stays held to that value. Whoever starts this
 * activity must fill the extras firstPlayerWords, secondPlayerWords, firstPlayerScore,
 * secondPlayerScore, firstPlayerName and secondPlayerName.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;
import android.widget.Toolbar;

import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.state.Settings;

public class ActivityAddedWords extends Activity {
    private Toolbar toolbar;
    private int orientation;

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Requests the orientation stored at creation again after any configuration change.
        setRequestedOrientation(orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_words);

        orientation = Settings.INSTANCE.orientation;
        setRequestedOrientation(orientation);

        toolbar = (Toolbar) findViewById(R.id.tbMain);
        setActionBar(toolbar);

        FragmentManager fragmentManager = getFragmentManager();
        Intent intent = getIntent();

        // Both panes are looked up by id in the activity_added_words layout, and the casts require
        // them to be FragmentWordList instances.
        FragmentWordList leftPane = (FragmentWordList)fragmentManager.findFragmentById(R.id.frLeftPane);
        FragmentWordList rightPane = (FragmentWordList)fragmentManager.findFragmentById(R.id.frRightPane);

        leftPane.setWords(intent.getStringArrayExtra("firstPlayerWords"));
        rightPane.setWords(intent.getStringArrayExtra("secondPlayerWords"));

        TextView tvScore1 = (TextView)findViewById(R.id.tvP1score);
        TextView tvScore2 = (TextView)findViewById(R.id.tvP2score);

        // getIntExtra falls back to 0, so a missing score extra shows as "0".
        tvScore1.setText(String.valueOf(intent.getIntExtra("firstPlayerScore", 0)));
        tvScore2.setText(String.valueOf(intent.getIntExtra("secondPlayerScore", 0)));

        TextView tvName1 = (TextView)findViewById(R.id.tvP1name);
        TextView tvName2 = (TextView)findViewById(R.id.tvP2name);

        tvName1.setText(intent.getStringExtra("firstPlayerName"));
        tvName2.setText(intent.getStringExtra("secondPlayerName"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.empty, menu);
        return true;
    }
}
