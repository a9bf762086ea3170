/*
 * Stores text-view groups with a highlight color and their normal color, and recolors a group's
 * children.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.view.ViewGroup;
import android.widget.TextView;

public final class PlayerInfoViews {
	
	int normalColor;
	int activeColor;
	ViewGroup[] groups;
	
	public PlayerInfoViews(int highlightColor, ViewGroup... groups){
		this.groups=groups;
		activeColor=highlightColor;
		// Needs at least one group whose first child is a TextView.
		normalColor=((TextView)groups[0].getChildAt(0)).getCurrentTextColor();
	}
	
	static void setChildrenTextColor(ViewGroup parent, int color) {
	    for (int i=0; i < parent.getChildCount(); i++) {
	        ((TextView)(parent.getChildAt(i))).setTextColor(color);
	    }
	}
}
