/*
 * Keeps a square board of letters and cell states, seeded with a word across the middle row.
 */
package com.dorvara.app.game.model;

import java.io.Serializable;
import java.util.Arrays;

public final class Grid implements Serializable {

	CellState[][] states;

	char[][] letters;

	public int size;

	/**
	 * For size 5 the centre row is 2 and rows 1 and 3 become ACTIVE. A size of 1 or 2 puts a
	 * neighbouring row off the board and throws, and the seed word needs at least size characters.
	 */
	public Grid(final String seedWord, final int size) {
		this.size = size;
		letters = new char[this.size][this.size];
		states = new CellState[this.size][this.size];

		for (CellState[] stateRow : states) {
			Arrays.fill(stateRow, CellState.EMPTY);
		}

		// the seed word fills the centre row, the rows beside it become playable
		int centreRow = size / 2;
		for (int c = 0; c < size; c++) {
			states[centreRow - 1][c] = CellState.ACTIVE;
			states[centreRow][c] = CellState.FULL;
			states[centreRow + 1][c] = CellState.ACTIVE;
			letters[centreRow][c] = seedWord.charAt(c);
		}
	}

	private boolean isInBounds(final int level) {
		return (level < size) && (level >= 0);
	}

	/**
	 * Silently ignores positions off the board and never changes a FULL cell back to ACTIVE.
	 */
	final void activate(final int row, final int col) {
		if (isInBounds(row) && isInBounds(col) && (states[row][col] == CellState.EMPTY)) {
			states[row][col] = CellState.ACTIVE;
		}
	}

	public final CellState getState(final int row, final int col) {
		return states[row][col];
	}

}
