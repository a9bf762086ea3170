/*
 * Collects new-game options (opponent, grid size and a word) and hands them to the host activity
 * when Play is pressed. The radio choices are saved in the "LastUsedOptions" preferences on each
 * Play and restored when the activity is created. GridSizeListener writes gridSize and the word
 * length limit whenever the checked size button changes, so restoring a saved size also updates
 * both.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solbebex.mikeherasimov.nouncraft.AssetLoadTask;
import com.solbebex.mikeherasimov.nouncraft.R;

import java.util.concurrent.ExecutionException;

public class FragmentNewGame extends Fragment implements View.OnClickListener {
    
    GameStartListener listener;
    RadioGroup enemyGroup;
    RadioGroup gridSizeGroup;
    /**
     * Kept in step with the size radio group by GridSizeListener; 5 matches rb5, the default
     * button restored in onActivityCreated.
     */
    int gridSize = 5;
    EditText wordInput;
    Button playButton;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_game, container, false);
        playButton = (Button) v.findViewById(R.id.btnPlay);
        playButton.setOnClickListener(this);
        enemyGroup = (RadioGroup) v.findViewById(R.id.rgEnemie);
        gridSizeGroup = (RadioGroup) v.findViewById(R.id.rgSize);
        // The listener is set here, before onActivityCreated checks the saved size button, so that
        // restore reaches gridSize and the length filter.
        gridSizeGroup.setOnCheckedChangeListener(new GridSizeListener(this));
        wordInput = (EditText) v.findViewById(R.id.etWord);
        return v;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (GameStartListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement callback");
        }
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SharedPreferences options = getActivity().getSharedPreferences("LastUsedOptions", Context.MODE_PRIVATE);
        // Saved values are radio button view ids; on first run the defaults select the Android
        // opponent and the size-5 grid.
        int opponent = options.getInt("opponent", R.id.rbAndroid);
        int size = options.getInt("gridSize", R.id.rb5);
        RadioButton enemyButton = (RadioButton) getView().findViewById(opponent);
        enemyButton.setChecked(true);
        RadioButton sizeButton = (RadioButton) getView().findViewById(size);
        sizeButton.setChecked(true);
    }
    
    @Override
    public void onClick(View clicked) {
        SharedPreferences options = getActivity().getSharedPreferences("LastUsedOptions", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = options.edit();
        // Stores the checked view ids themselves, which onActivityCreated later looks up with
        // findViewById.
        editor.putInt("opponent", enemyGroup.getCheckedRadioButtonId());
        editor.putInt("gridSize", gridSizeGroup.getCheckedRadioButtonId());
        editor.apply();
        boolean againstCpu = enemyGroup.getCheckedRadioButtonId() == R.id.rbAndroid;
        // Block until the background loading task has finished.
		try {
			// This runs on the UI thread, so the click handler waits here; an interruption or a
			// failed load is only logged, and the game starts anyway.
			AssetLoadTask.instance.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
        String word = wordInput.getText().toString();
        // gridSize holds the last value GridSizeListener set, so it matches the checked size
        // button, e.g. rb6 gives 6.
        listener.onGameStart(gridSize, againstCpu, word);
    }
}
