/*
 * Asks for a save file name in a custom layout with one text field. Save hands the text to the
 * host activity's SaveNameCallback, and Cancel only closes the dialog. The host must implement
 * SaveNameCallback or attaching fails.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solbebex.mikeherasimov.nouncraft.R;

public final class SaveNameDialog extends DialogFragment 
							{
	
	SaveNameCallback callback; 
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a SaveNameCallback makes attaching throw a ClassCastException
            // naming the activity.
            callback = (SaveNameCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement callback");
        }
    }
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment hands its own flag to the dialog, so back does not close it.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater()
                             .inflate(R.layout.save_name, null);
        // The field goes to SaveConfirmListener so the text is read when Save is pressed, not now.
        EditText filename = (EditText) dialogView.findViewById(R.id.etFilename);
        builder.setView(dialogView)
               .setTitle(getActivity().getResources().getString(R.string.save_game))
               .setPositiveButton(getActivity().getResources().getString(R.string.save),
            		   							new SaveConfirmListener(this, filename))
               .setNegativeButton(getActivity().getResources().getString(R.string.canсel),
            		   							new SaveCancelListener(this));
        return builder.create();
    }
}
