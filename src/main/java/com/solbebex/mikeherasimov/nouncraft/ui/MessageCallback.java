package com.solbebex.mikeherasimov.nouncraft.ui;

/**
 * Host-activity hook invoked when the message dialog's yes button is pressed.
 */
public interface MessageCallback {
    public void onMessageConfirmed();
}
