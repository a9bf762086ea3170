package com.solbebex.mikeherasimov.nouncraft.ui.style;

/**
 * Pixel bounds of one grid cell.
 */
public final class CellBounds {
	public final int left, top, right, bottom;

	public CellBounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
