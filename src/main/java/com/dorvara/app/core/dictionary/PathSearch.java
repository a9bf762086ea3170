package com.dorvara.app.core.dictionary;

import com.dorvara.app.game.model.WordSearchPuzzle;

/**
 * search walks the reverse trie outward for the prefix, then advance walks the forward trie for
 * the suffix from the start cell.
 */
public final class PathSearch {
    public Trie forwardTrie, reverseTrie;

    public WordSearchPuzzle grid; // reference to caller grid

    public IndexBuilder results;

    private int[] path;

    public int startRow;

    public int startCol;

    private int deepestDepth;

    public int size;

    private int[][] visited;

    PathSearch(Trie forwardTrie, Trie reverseTrie, WordSearchPuzzle _wordGrid) {
        this.forwardTrie = forwardTrie;
        this.reverseTrie = reverseTrie;
        grid = _wordGrid;

        size = grid.grid.size;
        visited = new int[size][size];
        // One trie node per cell on a path, so size * size bounds its depth.
        path = new int[size * size];
    }

    /**
     * start is the prefix length and end is the node count to copy. Five nodes with prefix 3 give
     * {p0, p1, p2, p3, p4, row, col, 3}.
     */
    private void record(int start, int end) {
        // Path, then start row, start column and suffix start
        int[] indices = new int[end + 3];

        System.arraycopy(path, 0, indices, 0, end);
        indices[end] = startRow;
        indices[end + 1] = startCol;
        indices[end + 2] = start;

        results.index.entries.add(indices);
    }

    private void extendAt(int row, int col, int childEdgeIndex, int depth) {
        int siblingEdge = reverseTrie.childOf(childEdgeIndex);

        // 0 means the node has no children, because index 0 is the root.
        if (siblingEdge == 0)
            return;

        siblingEdge = reverseTrie.childWith(siblingEdge, grid
                .getLetter(row, col));
        if (siblingEdge == -1)
            return;

        search(row, col, siblingEdge, depth + 1);
    }

    /**
     * Whether the cell is on the board, holds a letter and is not on the
     * current path
     */
    private boolean canVisit(int row, int col) {
        // A '\0' letter is never entered.
        return 0 <= row && 0 <= col && row < size && col < size
                && grid.getLetter(row, col) != '\0' && visited[row][col] == 0;
    }

    private void extendNeighbors(int row, int col, int lastEdge, int depth) {
        int nextRow, nextCol;
        if (canVisit(nextRow = row + 1, nextCol = col))
            advance(nextRow, nextCol, lastEdge, depth);

        if (canVisit(nextRow = row - 1, nextCol = col))
            advance(nextRow, nextCol, lastEdge, depth);

        if (canVisit(nextRow = row, nextCol = col + 1))
            advance(nextRow, nextCol, lastEdge, depth);

        if (canVisit(nextRow = row, nextCol = col - 1))
            advance(nextRow, nextCol, lastEdge, depth);
    }

    /**
     * Follows the forward trie into the given cell.
     *
     * @see #canVisit(int, int)
     */
    private void advance(int row, int col, int lastEdge, int depth) {
        int childEdge = forwardTrie.childOf(lastEdge);

        if (childEdge == 0)
            return;

        childEdge = forwardTrie
                .childWith(childEdge, grid.getLetter(row, col));
        if (childEdge == -1)
            return;

        // Forward nodes follow the prefix in the same path array. depth is the last filled slot.
        int pathIndex = depth + 1;
        path[pathIndex] = childEdge;
        visited[row][col] = 1;

        // pathIndex > 1 means three or more nodes, so shorter words are not recorded.
        if (forwardTrie.isTerminal(childEdge) && pathIndex > 1)
            record(deepestDepth + 1, pathIndex + 1);

        // Tries to extend a move within the new edge set
        extendNeighbors(row, col, childEdge, pathIndex);

        // Unmarks the cell so other branches may use it.
        visited[row][col] = 0;
    }

    /**
     * Extends the reversed prefix from the given cell with the reverse trie.
     * Where the reverse trie marks a word end, the prefix is looked up in the
     * forward trie and the search continues forward from the start cell.
     */
    public final void search(int row, int col, int edge, int depth) {
        path[depth] = edge;
        visited[row][col] = 1;

        if (reverseTrie.isTerminal(edge)) {
            // advance records the prefix length as deepestDepth + 1, so it must hold the depth of
            // the prefix being extended.
            deepestDepth = depth;

            StringBuilder sb = new StringBuilder();
            // Reading from depth down to 0 undoes the reverse trie order.
            for (int k = depth; k >= 0; k--)
                sb.append(reverseTrie.symbolOf(path[k]));

            final String word = sb.toString();

            final int forwardEdge = forwardTrie.walk(word);
            if (forwardEdge != -1) {
                if (forwardTrie.isTerminal(forwardEdge) && depth > 1)
                    record(deepestDepth + 1, depth + 1);

                // The suffix continues from the start cell, not the current one. Prefix cells stay
                // marked, so the suffix never reuses them.
                extendNeighbors(startRow, startCol, forwardEdge, depth);
            }
        }

        // Four orthogonal neighbours continue the prefix, rows first.
        int row0 = row + 1, col0 = col, row1 = row - 1, col1 = col;

        // Tries to extend a move within the new edge set
        if (canVisit(row0, col0))
            extendAt(row0, col0, edge, depth);
        if (canVisit(row1, col1))
            extendAt(row1, col1, edge, depth);

        int row2 = row, col2 = col + 1, row3 = row, col3 = col - 1;

        // Tries to extend a move within the new edge set
        if (canVisit(row2, col2))
            extendAt(row2, col2, edge, depth);
        if (canVisit(row3, col3))
            extendAt(row3, col3, edge, depth);

        // Unmarks the cell before returning so sibling branches may pass through it.
        visited[row][col] = 0;
    }

}
