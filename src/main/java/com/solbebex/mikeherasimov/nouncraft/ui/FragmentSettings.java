/*
 * Settings screen built from the preferences XML that shows the current value of each of four
 * preferences as its summary. onCreate sets the summaries once, and afterwards
 * PreferenceChangeListener updates them on change. That listener is registered only between
 * onResume and onPause.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.solbebex.mikeherasimov.nouncraft.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FragmentSettings extends PreferenceFragment {
    
    SharedPreferences.OnSharedPreferenceChangeListener changeListener;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // With readAgain false, defaults from the XML are written only if they were never set
        // before, so the user's choices are kept.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, false);
        ListPreference dictionaryList = (ListPreference) findPreference("dictionary");
        // getEntry gives the shown label of the selected item rather than its stored value.
        dictionaryList.setSummary(dictionaryList.getEntry());
        ListPreference gameDifficultyList = (ListPreference) findPreference("gameDifficulty");
        gameDifficultyList.setSummary(gameDifficultyList.getEntry());
        EditTextPreference p1Name = (EditTextPreference) findPreference("p1name");
        p1Name.setSummary(p1Name.getText());
        EditTextPreference p2Name = (EditTextPreference) findPreference("p2name");
        p2Name.setSummary(p2Name.getText());
        // Held in a field because SharedPreferences keeps only weak references to change
        // listeners; a listener held nowhere else could be collected.
        changeListener = new PreferenceChangeListener(this);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	PreferenceScreen screen = this.getPreferenceScreen();
    	SharedPreferences prefs = screen.getSharedPreferences();
    	prefs.unregisterOnSharedPreferenceChangeListener(changeListener);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	PreferenceScreen screen = getPreferenceScreen();
    	SharedPreferences prefs = screen.getSharedPreferences();
    	prefs.registerOnSharedPreferenceChangeListener(changeListener);
    }
}
