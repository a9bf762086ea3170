/*
 * Opens ActivityPlay to resume the save file picked in the load dialog, flagging the start as a
 * load.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.content.DialogInterface;
import android.content.Intent;

final class LoadFileClickListener implements DialogInterface.OnClickListener {
    
    final LoadGameDialog fragment;
    final String[] files;
    
    LoadFileClickListener(LoadGameDialog fragment, String[] files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public void onClick(DialogInterface dialogInf, int which) {
        Intent playIntent = new Intent(fragment.getActivity(), ActivityPlay.class);
        playIntent.putExtra("isLoadOfGame", true);
        // which is the tapped row index; it is valid for files because the dialog's items are
        // built from this same array.
        playIntent.putExtra("filename", files[which]);
        fragment.startActivity(playIntent);
    }
    
}
