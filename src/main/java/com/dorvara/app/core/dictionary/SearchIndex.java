package com.dorvara.app.core.dictionary;

import com.dorvara.app.core.geometry.Point;

import gnu.trove.map.hash.TIntIntHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries found on the board. Each entry holds the reverse trie path of the
 * prefix, the forward trie path of the suffix, the start row and column and
 * the prefix length.
 */
public final class SearchIndex {
    /**
     * Each entry is an int array: the prefix nodes, the suffix nodes, then start row, start column
     * and prefix length as the last three ints.
     */
    public List entries;

    public TIntIntHashMap counts;

    private Trie forwardTrie;
    Trie reverseTrie;

    SearchIndex(Trie _forward, Trie _reverse) {
        forwardTrie = _forward;
        reverseTrie = _reverse;

        entries = new ArrayList(100);
        counts = new TIntIntHashMap();
    }

    public final int size() {
        return entries.size();
    }

    /**
     * Takes the start row and column from the third- and second-last ints.
     */
    public final Point pointAt(int i) {
        int[] entry = (int[]) entries.get(i);
        int n = entry.length;
        return new Point(entry[n - 3], entry[n - 2]);
    }

    /**
     * Prefix nodes belong to the reverse trie, so the string comes out reversed.
     */
    final String prefixAt(int i) {
        int[] entry = (int[]) entries.get(i);
        int prefixLength = entry[entry.length - 1];

        StringBuilder sb = new StringBuilder();

        for (int k = 0; k < prefixLength; k++)
            sb.append(reverseTrie.symbolOf(entry[k]));

        return sb.toString();
    }

    /**
     * Suffix nodes lie between the prefix and the three trailing ints and belong to the forward
     * trie.
     */
    final String suffixAt(int i) {
        final int[] entry = (int[]) entries.get(i);
        int k = entry[entry.length - 1];

        StringBuilder sb = new StringBuilder();

        for (; k < entry.length - 3; k++)
            sb.append(forwardTrie.symbolOf(entry[k]));

        return sb.toString();
    }
}
