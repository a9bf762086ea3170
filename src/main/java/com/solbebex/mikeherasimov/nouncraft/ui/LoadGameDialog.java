package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.a.n;

/**
 * Lists saved games for the current dictionary; picking one starts it.
 */
public final class LoadGameDialog extends n 
                              {
  
    @Override
    public final Dialog b() {
        AlertDialog.Builder builder = new AlertDialog.Builder(g());
        // The same array feeds the list and the click listener, so a row index maps to its file
        // name.
        String[] files = f().getFilesDir().list(new SaveFileFilter(this));
        builder.setTitle(f().getResources().getString(com.solbebex.mikeherasimov.nouncraft.R.string.load_game))
        .setItems(files, new LoadFileClickListener(this, files));
        return builder.create();
    }
    
}
