package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.a.n;

/**
 * Yes/cancel dialog whose title and message come from its arguments.
 */
public final class MessageDialog extends n 
                              {
    
    MessageCallback callback; 
    
    @Override
    public final void a(Activity activity) {
        // The host must implement MessageCallback, or attaching fails at once.
        super.a(activity);
        try {
            callback = (MessageCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement callback");
        }
    }
  
    @Override
    public final Dialog b() {
        Bundle args = this.r;
        // The arguments must carry "title" and "message" strings.
        String title = args.getString("title");
        String message = args.getString("message");
        AlertDialog.Builder builder = new AlertDialog.Builder(g());
        builder.setTitle(title)
               .setMessage(message)
               .setCancelable(false)
               .setPositiveButton(f().getResources().getString(com.solbebex.mikeherasimov.nouncraft.R.string.yes), 
            		   									new MessageConfirmListener(this))
               .setNegativeButton(f().getResources().getString(com.solbebex.mikeherasimov.nouncraft.R.string.canсel), 
            		   									new MessageCancelListener(this));
        return builder.create();
       }
    
}
