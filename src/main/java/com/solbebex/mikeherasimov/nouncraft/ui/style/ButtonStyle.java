/*
 * Builds rounded rectangle backgrounds with a transparent fill and a colored outline from a
 * four-color scheme and a corner size. applyBackground outlines with colors[0], applySelectedStyle
 * outlines with colors[1] and tints the button text too, and applyFillColor repaints the fill with
 * colors[3]. The fill call casts the background to GradientDrawable, so it follows one of the
 * others.
 */
package com.solbebex.mikeherasimov.nouncraft.ui.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.solbebex.mikeherasimov.nouncraft.R;

public final class ButtonStyle {
	
	private final int cornerRadius;

	/**
	 * Index 2 is not read by these methods.
	 */
	public final int[] colors;
	
	/**
	 * Creates a style from a four-color scheme.
	 * 
	 * @param colorScheme exactly four colors
	 * @param cornerRadius base size from which the corner radius is derived
	 */
	public ButtonStyle(int[] colorScheme, int cornerRadius){
		// make sure you call into a valid color scheme
		if (colorScheme.length!=4)
			throw new UnsupportedOperationException();
		else this.colors=colorScheme;
		this.cornerRadius=cornerRadius;
	}
	
    public final GradientDrawable createBackground(final Context context, final int stroke){
    	GradientDrawable out = new GradientDrawable();
    	out.setShape(GradientDrawable.RECTANGLE);
    	// Stroke width is rounded to whole pixels.
    	int strokeWidth = Math.round(context.getResources().getDimension(R.dimen.strokeWidth));
    	out.setColor(context.getResources().getColor(R.color.transparent));
    	out.setStroke(strokeWidth, stroke);
    	// Radius is cornerRadius divided by 2.5; for example 25 gives 10 pixels.
    	out.setCornerRadius(cornerRadius/2.5f);
    	return out;
    }
	
    public final void applyBackground(final Context context, final View target){
    	GradientDrawable primary = this.createBackground(context,colors[0]);
        // setBackground exists only from API 16; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			target.setBackground(primary);
        else target.setBackgroundDrawable(primary);
    }

    public final void applyFillColor(final View target){
        ((GradientDrawable)target.getBackground()).setColor(colors[3]);
    }

    public final void applySelectedStyle(final Context context, final View target){
    	GradientDrawable selected = this.createBackground(context, colors[1]);
    	((Button)target).setTextColor(colors[1]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			target.setBackground(selected);
        else target.setBackgroundDrawable(selected);
    }

}
