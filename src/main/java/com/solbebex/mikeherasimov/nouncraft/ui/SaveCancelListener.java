/*
 * Closes the save-name dialog without telling the host activity anything.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.DialogInterface;

final class SaveCancelListener implements DialogInterface.OnClickListener {
    
    final SaveNameDialog dialog;
    
    SaveCancelListener(SaveNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInf, int which) {
    	dialog.dismiss();
    }   
}
