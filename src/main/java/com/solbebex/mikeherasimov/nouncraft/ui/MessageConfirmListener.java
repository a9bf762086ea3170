/*
 * Forwards the message dialog's yes press to the callback that MessageDialog.onAttach took from
 * the host activity.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.DialogInterface;

final class MessageConfirmListener implements DialogInterface.OnClickListener {
    
    final MessageDialog dialog;
    
    MessageConfirmListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInf, int which) {
        this.dialog.callback.onMessageConfirmed();
    }

}
