package com.solbebex.mikeherasimov.nouncraft;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.dorvara.app.core.geometry.Point;

/**
 * Handles passing messages back and forth between the WordGridSolver and ActivityPlay.
 */
public final class SolverHandler extends Handler {

    private SolverCallback callback;
    private Dialog dialog;

    /**
     * Instantiate the handler.
     *
     * @param activity the activity that implements the callback.
     */
    public SolverHandler(Activity activity) {
        // Failing here catches a wrong Activity before any message arrives. The implicit Handler()
        // binds to the creating thread's Looper, so callbacks run on that thread.
        if (!(activity instanceof SolverCallback)) {
            throw new ClassCastException(activity.toString() + "must implement callback");
        }

        callback = (SolverCallback) activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0: // position finger at next hint letter
                callback.showWord((Point) msg.obj);
                break;
            case 1: // show the first letter of the chosen word
                // msg.obj must be a Character, which matches the char that WordGridSolver boxes
                // into obtainMessage.
                callback.showHint(msg.arg1, msg.arg2, (Character) msg.obj);
                break;
            case 2: // solving has started - show waiting dialog and store it
                dialog = callback.createDialog();
                break;
            case 3: // all hints have been shown - notify and close the waiting dialog
                callback.onSolved();
                // dialog is set only by what 2, so what 3 must arrive after it.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
