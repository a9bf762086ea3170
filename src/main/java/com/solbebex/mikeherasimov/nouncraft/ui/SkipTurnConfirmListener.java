/*
 * Forwards the skip-turn dialog's yes press to the host activity's SkipTurnCallback, which
 * SkipTurnDialog.onAttach stored.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.DialogInterface;

final class SkipTurnConfirmListener implements DialogInterface.OnClickListener {
    
    final SkipTurnDialog dialog;
    
    SkipTurnConfirmListener(SkipTurnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInf, int which) {
        this.dialog.callback.onSkipTurnConfirmed();
    }

}
