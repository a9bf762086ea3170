/*
 * Forwards a press of the add-word dialog's yes button to the host activity, through the callback
 * that the dialog fragment stored in onAttach.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.DialogInterface;

final class AddWordConfirmListener implements DialogInterface.OnClickListener {
    
    final AddWordDialog dialog;
    
    AddWordConfirmListener(AddWordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.callback.onAddWordConfirmed();
    }

}
