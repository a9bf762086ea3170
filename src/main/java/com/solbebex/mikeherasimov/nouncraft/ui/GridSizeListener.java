/*
 * Keeps FragmentNewGame's gridSize and its word field's maximum length in step with the checked
 * grid size radio button.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.solbebex.mikeherasimov.nouncraft.R;

final class GridSizeListener implements RadioGroup.OnCheckedChangeListener {        
    
    final FragmentNewGame fragment;
    
    GridSizeListener(FragmentNewGame fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps rb4 through rb7 to sizes 4 through 7; any other id leaves gridSize unchanged.
        switch(checkedId) {
            case R.id.rb4:
                fragment.gridSize = 4;
                break;
            case R.id.rb5:
                fragment.gridSize = 5;
                break;
            case R.id.rb6:
                fragment.gridSize = 6;
                break;
            case R.id.rb7:
                fragment.gridSize = 7;
                break;
        }
        // Replaces every filter on the word field with one length limit, e.g. choosing rb4 limits
        // typing to 4 characters.
        fragment.wordInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(fragment.gridSize)});
    }
}
