/*
 * Cancel-button handler for MessageDialog that does nothing itself; the alert closes after the
 * click, and no callback is told.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.DialogInterface;

final class MessageCancelListener implements DialogInterface.OnClickListener {
    
    final MessageDialog dialog;
    
    MessageCancelListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInf, int which) {
    }
    
}
