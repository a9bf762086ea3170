package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.a.s;
import android.widget.Toolbar;
import android.view.Menu;

import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.state.Settings;

/**
 * Shows the rules and keeps the orientation stored in Settings.
 */
public class ActivityGameRules extends s {
    private int orientation;

    /**
     * Requests the stored orientation again after each configuration change, so rotation does not
     * change it.
     */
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

        a((Toolbar) findViewById(R.id.tbMain));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.empty, menu);
        return true;
    }
}
