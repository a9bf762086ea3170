/*
 * Lets the hosting activity receive the add-word dialog's yes or cancel answer.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

public interface AddWordCallback {
    public void onAddWordConfirmed();
    public void onAddWordCancelled();
}
