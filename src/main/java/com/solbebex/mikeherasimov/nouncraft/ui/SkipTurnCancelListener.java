/*
 * Cancel handler for SkipTurnDialog that does nothing itself; the alert closes after the click,
 * and the host is not told.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.DialogInterface;

final class SkipTurnCancelListener implements DialogInterface.OnClickListener {
    
    final SkipTurnDialog dialog;
    
    SkipTurnCancelListener(SkipTurnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInf, int which) {
    }
    
}
