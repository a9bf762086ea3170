/*
 * Reads words out of a SearchIndex for a grid. The constructor leaves index null, so it must be
 * assigned before the other methods run.
 */
package com.dorvara.app.core.dictionary;

import com.dorvara.app.game.model.WordSearchPuzzle;
import com.dorvara.app.core.geometry.Point;

import gnu.trove.map.hash.TIntIntHashMap;

import java.util.Arrays;
import java.util.Random;

public final class WordQuery {
    public SearchIndex index;

    public PathSearch solver;

    public WordSearchPuzzle grid;

    public WordQuery(Trie forwardTrie, Trie reverseTrie,
                     WordSearchPuzzle _grid) {
        grid = _grid;
        solver = new PathSearch(forwardTrie, reverseTrie, _grid);
    }

    public final int pickLength(float percentile) {
        final TIntIntHashMap counts = index.counts;
        // The keys of the occupied slots
        final int[] lengthMap = counts.keys();
        Arrays.sort(lengthMap);
        // percentile should lie in 0..1; with sorted lengths {3,4,5,6,7} and 0.5, slot 2 gives
        // length 5.
        int floorLength = lengthMap[(int) ((lengthMap.length - 1) * percentile)];

        // The value mapped to that length is used as the first entry index, and a random index
        // from there to size()-1 is returned.
        final int firstLengthIndex = index.counts.get(floorLength);
        int seed = index.size() - firstLengthIndex;

        return firstLengthIndex + new Random().nextInt(seed);
    }

    public final boolean containsWord(int wordEntry) {
        String word = wordAt(wordEntry);
        return grid.containsWord(word);
    }

    public final String wordAt(int wordEntry) {
        // The prefix is stored from the start cell backwards, so "tac" reversed plus the suffix
        // "s" gives "cats".
        StringBuilder word = new StringBuilder(index.prefixAt(wordEntry))
                .reverse();
        word.append(index.suffixAt(wordEntry));
        return word.toString();
    }

    public final Point pointAt(int wordEntry) {
        return index.pointAt(wordEntry);
    }

    public final char letterAt(int wordEntry) {
        final int[] entry = (int[]) index.entries.get(wordEntry);

        return index.reverseTrie.symbolOf(entry[0]);
    }
}
