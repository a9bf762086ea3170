/*
 * Yes/cancel alert whose title and message come from its arguments. Yes is forwarded to the host
 * activity as onMessageConfirmed, and cancel only closes the alert.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.solbebex.mikeherasimov.nouncraft.R;

public final class MessageDialog extends DialogFragment 
                              {
    
    MessageCallback callback; 
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement MessageCallback, or attaching throws a ClassCastException.
            callback = (MessageCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement callback");
        }
    }
  
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment hands its own flag to the dialog, so back does not close it.
        setCancelable(false);
        // Arguments must be set before the dialog is shown, with "title" and "message" strings; a
        // missing key gives null text.
        Bundle args = getArguments();
        String title = args.getString("title");
        String message = args.getString("message");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
               .setMessage(message)
               .setPositiveButton(getActivity().getResources().getString(R.string.yes), 
            		   									new MessageConfirmListener(this))
               .setNegativeButton(getActivity().getResources().getString(R.string.canсel), 
            		   									new MessageCancelListener(this));
        return builder.create();
       }
    
}
