/*
 * Accepts only save files that belong to the current dictionary.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import com.solbebex.mikeherasimov.nouncraft.state.Settings;

import java.io.File;
import java.io.FilenameFilter;

final class SaveFileFilter implements FilenameFilter {
    
    final LoadGameDialog dialog;
    
    SaveFileFilter(LoadGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean accept(File dir, String filename) {
        // Both tests must hold: the name ends in ".sav" and contains Settings.INSTANCE.dictionary
        // anywhere within it.
        return filename.endsWith(".sav") && filename.contains(Settings.INSTANCE.dictionary);
    }
    
}
