/*
 * Shows a yes/cancel alert about adding a word to the dictionary and routes each button to the
 * host activity. onAttach must run before any button press, because both listeners read callback
 * from this fragment only when clicked.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.solbebex.mikeherasimov.nouncraft.R;

public final class AddWordDialog extends DialogFragment {

    AddWordCallback callback; 

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity itself is the callback; any other host makes attaching throw a
            // ClassCastException that names the activity.
            callback = (AddWordCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement callback");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment hands its own flag to the dialog, so back does not close it.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.add_word)
        .setMessage(R.string.add_word_into_dictionary)
        .setPositiveButton(R.string.yes, new AddWordConfirmListener(this))
        .setNegativeButton(R.string.canсel, new AddWordCancelListener(this));
        return builder.create();
    }
}
