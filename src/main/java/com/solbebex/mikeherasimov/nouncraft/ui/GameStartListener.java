package com.solbebex.mikeherasimov.nouncraft.ui;

/**
 * Host-activity hook called with the chosen options when a new game starts.
 */
public interface GameStartListener {
    public void onGameStart(int size, boolean againstCpu, String word);
}
