/*
 * Forwards a press of the add-word dialog's cancel button to the host activity, through the
 * callback that the dialog fragment stored in onAttach.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.DialogInterface;

final class AddWordCancelListener implements DialogInterface.OnClickListener {
    
    final AddWordDialog dialog;
    
    AddWordCancelListener(AddWordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.callback.onAddWordCancelled();
    }
    
}
