package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.a.n;

/**
 * Asks the player to confirm skipping the turn.
 */
public final class SkipTurnDialog extends n 
								{
    
    SkipTurnCallback callback; 
    
    @Override
    public final void a(Activity activity) {
        // The host must implement SkipTurnCallback, or attaching fails at once.
        super.a(activity);
        try {
            callback = (SkipTurnCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement callback");
        }
    }
    
    @Override
    public final Dialog b() {
        AlertDialog.Builder builder = new AlertDialog.Builder(g());
        builder.setTitle(f().getResources().getString(com.solbebex.mikeherasimov.nouncraft.R.string.skip_turn))
               .setMessage(f().getResources().getString(com.solbebex.mikeherasimov.nouncraft.R.string.skip_turn_message))
               .setCancelable(false)
               .setPositiveButton(f().getResources().getString(com.solbebex.mikeherasimov.nouncraft.R.string.yes), new SkipTurnConfirmListener(this))
               .setNegativeButton(f().getResources().getString(com.solbebex.mikeherasimov.nouncraft.R.string.canсel), new SkipTurnCancelListener(this));
        return builder.create();
    }
    
}
