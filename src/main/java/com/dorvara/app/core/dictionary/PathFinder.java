/*
 * Turns one SearchIndex entry into board paths. The constructor copies the entry's prefix, suffix
 * and start point. findPaths walks the grid depth-first through the up, down, left and right
 * neighbours, spelling the suffix. joinPaths combines two path lists into one cell sequence.
 * visited marks the cells on the current path and is cleared on backtrack, so it is all zero
 * between calls.
 */
package com.dorvara.app.core.dictionary;

import com.dorvara.app.game.model.WordSearchPuzzle;
import com.dorvara.app.core.geometry.Pair;
import com.dorvara.app.core.geometry.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

public final class PathFinder {
    private WordSearchPuzzle grid;

    private int size;

    private int[][] visited;
    public String prefix;

    public String suffix;

    public Point location;

    public PathFinder(WordSearchPuzzle _wordGrid, SearchIndex _index,
                      int _position) {
        grid = _wordGrid;

        prefix = _index.prefixAt(_position);
        suffix = _index.suffixAt(_position);
        location = _index.pointAt(_position);

        size = grid.grid.size;
        // visited is square because the grid is size by size, and canStep checks the bounds before
        // indexing it.
        visited = new int[size][size];
    }

    public static List joinPaths(List sideA, List sideB) {
        List matches = new ArrayList();

        LinkedHashSet setA, setB;
        for (Iterator iter = sideA.iterator(); iter.hasNext(); ) {
            setA = (LinkedHashSet) iter.next();
            for (Iterator iter2 = sideB.iterator(); iter2.hasNext(); ) {
                setB = (LinkedHashSet) iter2.next();
                // A board cell enters a word once, so pairs that share a point are skipped.
                if (!Collections.disjoint(setA, setB))
                    continue;

                matches.add(new Pair(setA, setB));
            }
        }
        // A pair is chosen at random. When every pair shares a cell, matches is empty and
        // Random.nextInt(0) throws IllegalArgumentException.
        Pair selection = (Pair) matches.get(new Random().nextInt(matches
                .size()));

        // The first path is reversed so it runs back towards its start, and then the second is
        // appended; A=[p1,p2] and B=[q1] give [p2,p1,q1].
        List result = new ArrayList((Collection) selection.first);
        Collections.reverse(result);

        result.addAll((Collection) selection.second);

        return result;
    }

    private boolean canStep(int row, int col, char letter) {
        return 0 <= row && row < size && 0 <= col && col < size
                && grid.getLetter(row, col) == letter && visited[row][col] == 0;
    }

    /**
     * Tries the four neighbours of a cell for the next letter of the word
     */
    private void extend(List result, Point[] current, int row, int col,
                        String word, int index) {
        char nextChar = word.charAt(index);
        int next;

        if (canStep(next = row + 1, col, nextChar))
            visit(result, current, next, col, word, index);
        if (canStep(next = row - 1, col, nextChar))
            visit(result, current, next, col, word, index);

        if (canStep(row, next = col + 1, nextChar))
            visit(result, current, row, next, word, index);
        if (canStep(row, next = col - 1, nextChar))
            visit(result, current, row, next, word, index);
    }

    /**
     * Collects every path that spells the suffix, starting next to the given
     * cell.
     */
    public final List findPaths(int startX, int startY) {
        List result = new ArrayList();
        // The start cell itself is not part of the path, so the first suffix letter must sit on
        // one of its neighbours. An empty suffix makes charAt(0) in extend throw.
        Point sequence[] = new Point[suffix.length()];
        extend(result, sequence, startX, startY, suffix, 0);
        return result;
    }

    /**
     * Adds a step and stores the path when the word is complete
     */
    public final void visit(List accumulator, Point[] word, int x, int y,
                            String wordStr, int letterIndex) {
        // Every branch reuses the same array, so a finished path is copied into a new
        // LinkedHashSet, which keeps the step order.
        word[letterIndex] = new Point(x, y);
        visited[x][y] = 1;

        if (letterIndex == wordStr.length() - 1)
            accumulator.add(new LinkedHashSet(Arrays.asList(word)));
        else
            extend(accumulator, word, x, y, wordStr, letterIndex + 1);

        // Unmarking the cell lets other branches pass through it.
        visited[x][y] = 0;
    }
}
