package com.solbebex.mikeherasimov.nouncraft;

import android.app.Dialog;

import com.dorvara.app.core.geometry.Point;

/**
 * Defines custom callback methods that are called to perform actions on the calling Activity.
 */
public interface SolverCallback {

    /**
     * Method creates and returns the dialog that blocks user input and displays a message.
     *
     * @return Dialog a type of dialog displayed while the solver is in progress.
     */
    Dialog createDialog();

    /**
     * Receives the first letter and its row and column. This arrives before any showWord call.
     */
    void showHint(int row, int col, char firstLetter);

    /**
     * Everything else is done.
     */
    void onSolved();

    /**
     * Called for each point of the chosen word's path.
     */
    void showWord(Point point);
}
