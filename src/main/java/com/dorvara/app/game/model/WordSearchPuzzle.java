/*
 * Tracks a puzzle's board and its placed words. placeWord fills an ACTIVE cell, opens the cell's
 * four neighbours and files the word into one of two buckets in turn, while the query methods read
 * the grid and buckets without changing them.
 */
package com.dorvara.app.game.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class WordSearchPuzzle implements Serializable {

	private WordBucket[] wordBuckets;

	private String seedWord;

	public int wordCount;

	public Grid grid;

	public WordSearchPuzzle(final String seedWord, final int size) {
		this.seedWord = seedWord;
		this.wordBuckets = new WordBucket[2];
		for (int i = 0; i < wordBuckets.length; i++) {
			wordBuckets[i] = new WordBucket();
		}
		grid = new Grid(seedWord, size);
	}

	public final boolean containsWord(final String word) {
		if (seedWord.equals(word)) {
			return true;
		}
		for (WordBucket bucket : wordBuckets) {
			if (bucket.words.contains(word)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Scans every cell and returns false at the first one that is not FULL, so the puzzle counts
	 * as full only when no EMPTY or ACTIVE cell remains.
	 */
	public final boolean isFull() {
		for (int c = 0; c < grid.size; c++) {
			for (int r = 0; r < grid.size; r++) {
				if (!isFilled(r, c)) {
					return false;
				}
			}
		}
		return true;
	}

	public final int[] getWordLengths() {
		int[] wordLengths = new int[wordBuckets.length];
		for (int i = 0; i < wordLengths.length; i++) {
			wordLengths[i] = wordBuckets[i].totalLength;
		}
		return wordLengths;
	}

	public final boolean isActive(final int row, final int col) {
		return grid.getState(row, col) == CellState.ACTIVE;
	}

	public final boolean isFilled(final int row, final int col) {
		return grid.getState(row, col) == CellState.FULL;
	}

	public final char getLetter(final int row, final int col) {
		return grid.letters[row][col];
	}

	public final List getWordLists() {
		ArrayList wordLists = new ArrayList();
		for (WordBucket bucket : wordBuckets) {
			String[] wordList = new String[bucket.words.size()];
			bucket.words.toArray(wordList);
			wordLists.add(wordList);
		}
		return wordLists;
	}

	public final void placeWord(final int row, final int col, final char letter,
			final String word) {
		// Only an ACTIVE cell may be filled, and any other cell throws IllegalArgumentException
		// before anything changes.
		if (grid.states[row][col] != CellState.ACTIVE) {
			throw new IllegalArgumentException();
		}
		grid.letters[row][col] = letter;
		grid.states[row][col] = CellState.FULL;
		grid.activate(row + 1, col);
		grid.activate(row - 1, col);
		grid.activate(row, col + 1);
		grid.activate(row, col - 1);
		// words go to the buckets in turn
		WordBucket bucket = wordBuckets[wordCount % wordBuckets.length];
		bucket.totalLength += word.length();
		bucket.words.add(word);
		wordCount++;
	}

}
