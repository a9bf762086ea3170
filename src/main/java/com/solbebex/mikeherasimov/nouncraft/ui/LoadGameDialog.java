/*
 * Lists the saved games as a pick list, and picking one starts play from that file through
 * LoadFileClickListener.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.solbebex.mikeherasimov.nouncraft.R;

public final class LoadGameDialog extends DialogFragment 
                              {
  
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Only names in the app's private files directory that SaveFileFilter accepts are listed,
        // and this one array backs both the items and the click listener.
        String[] files = getActivity().getFilesDir().list(new SaveFileFilter(this));
        builder.setTitle(getActivity().getResources().getString(R.string.load_game))
        .setItems(files, new LoadFileClickListener(this, files));
        return builder.create();
    }
    
}
