package com.solbebex.mikeherasimov.nouncraft.ui;

import android.view.ViewGroup;
import android.widget.TextView;

public final class TextColorSwitcher {
	
	int originalTextColor;
	int position;
	ViewGroup[] groups;
	
	public TextColorSwitcher(int initialPosition, ViewGroup... stuff){
		groups=stuff;
		position=initialPosition;
		// Requires at least one group whose first child is a TextView, whose current color is
		// captured at construction.
		originalTextColor=((TextView)groups[0].getChildAt(0)).getCurrentTextColor();
	}
	
	static void setChildrenTextColor(ViewGroup parent, int color) {
	    for (int i=0; i < parent.getChildCount(); i++) {
	        ((TextView)(parent.getChildAt(i))).setTextColor(color);
	    }
	}
}
