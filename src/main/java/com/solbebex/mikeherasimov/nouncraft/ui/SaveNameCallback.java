package com.solbebex.mikeherasimov.nouncraft.ui;

/**
 * Host-activity hook receiving the file name entered in the save dialog.
 */
public interface SaveNameCallback {
    public void onSaveNameEntered(String filename);
}
