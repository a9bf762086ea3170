/*
 * Passes the text typed in the save-name dialog to the host activity as the file name when Save is
 * pressed.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.DialogInterface;
import android.widget.EditText;

final class SaveConfirmListener implements DialogInterface.OnClickListener {
    
    final SaveNameDialog dialog;
    final EditText nameField;
    
    SaveConfirmListener(SaveNameDialog dialog, EditText nameField) {
        this.dialog = dialog;
        this.nameField = nameField;
    }

    @Override
    public void onClick(DialogInterface dialogInf, int which) {
        // The field is read at click time, so the name is whatever it holds then, possibly empty.
        dialog.callback.onSaveNameEntered(nameField.getText().toString());
    }
}
