/*
 * Asks the player to confirm skipping a turn. Yes calls the host activity's onSkipTurnConfirmed,
 * and cancel only closes the alert. The host activity must implement SkipTurnCallback, which
 * onAttach stores for the confirm listener to read when clicked.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.solbebex.mikeherasimov.nouncraft.R;

public final class SkipTurnDialog extends DialogFragment 
								{
    
    SkipTurnCallback callback; 
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a SkipTurnCallback makes attaching throw a ClassCastException
            // naming the activity.
            callback = (SkipTurnCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement callback");
        }
    }
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment hands its own flag to the dialog, so back does not close it.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.skip_turn))
               .setMessage(getActivity().getResources().getString(R.string.skip_turn_message))
               .setPositiveButton(getActivity().getResources().getString(R.string.yes), new SkipTurnConfirmListener(this))
               .setNegativeButton(getActivity().getResources().getString(R.string.canсel), new SkipTurnCancelListener(this));
        return builder.create();
    }
    
}
