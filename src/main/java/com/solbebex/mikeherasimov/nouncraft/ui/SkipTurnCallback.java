package com.solbebex.mikeherasimov.nouncraft.ui;

/**
 * Host-activity hook invoked when the player confirms skipping a turn.
 */
public interface SkipTurnCallback {
    public void onSkipTurnConfirmed();
}
