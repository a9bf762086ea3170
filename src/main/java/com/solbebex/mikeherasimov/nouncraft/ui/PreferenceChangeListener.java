/*
 * Reacts to preference changes from FragmentSettings by refreshing the summary of the changed
 * preference. A dictionary change also records the new value in Settings.INSTANCE and starts a
 * fresh AssetLoadTask to load it.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.ListPreference;

import com.solbebex.mikeherasimov.nouncraft.AssetLoadTask;
import com.solbebex.mikeherasimov.nouncraft.state.Settings;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    
    final FragmentSettings fragment;
    
    PreferenceChangeListener(FragmentSettings fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys other than the four listed fall through without effect.
        switch(key) {
            case "p1name":
                EditTextPreference p1Name = (EditTextPreference) fragment.findPreference(key);
                p1Name.setSummary(p1Name.getText());
                break;
            case "gameDifficulty":
                ListPreference gameDifficultyList = (ListPreference) fragment.findPreference(key);
                // Shows the selected item's label, as FragmentSettings.onCreate does when the
                // screen opens.
                gameDifficultyList.setSummary(gameDifficultyList.getEntry());
                break;
            case "dictionary":
                ListPreference dictionaryList = (ListPreference) fragment.findPreference(key);
                dictionaryList.setSummary(dictionaryList.getEntry());
                // getValue is the stored value, not the summary label, and it is what is saved and
                // passed to the loader.
                String dictionary = dictionaryList.getValue();
                Settings.INSTANCE.dictionary = dictionary;
                Settings.INSTANCE.setDictionary(dictionary);
                AssetLoadTask reloadTask = new AssetLoadTask(fragment.getActivity());
                // A new task object is needed for each load, since an AsyncTask can be executed
                // only once.
                reloadTask.execute(new String[] { dictionary });
                break;
            case "p2name":
                EditTextPreference p2Name = (EditTextPreference) fragment.findPreference(key);
                p2Name.setSummary(p2Name.getText());
                break;
        }
        
        
    }

}
