/*
 * Shows the static game rules from the activity_game_rules layout, with tbMain as the action bar
 * and an empty options menu. The orientation is read from Settings.INSTANCE once in onCreate, kept
 * in a field, and requested again on every configuration change, so the screen stays held to the
 * setting read at creation.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toolbar;

import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.state.Settings;

public class ActivityGameRules extends Activity {
    private int orientation;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rules);

        orientation = Settings.INSTANCE.orientation;
        setRequestedOrientation(orientation);

        setActionBar((Toolbar) findViewById(R.id.tbMain));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.empty, menu);
        return true;
    }
}
