/*
 * Orders int-array entries with shorter arrays first; any other type fails the cast.
 */
package com.dorvara.app.core.dictionary;

import java.util.Comparator;

/**
 * Orders entries by length.
 */
public final class LengthComparator implements Comparator {
    final SearchIndex owner;

    public LengthComparator(SearchIndex searchIndex) {
        owner = searchIndex;
    }

    public final int compare(Object obj1, Object obj2) {
        final int[] word1 = (int[]) obj1;
        final int[] word2 = (int[]) obj2;

        // Both lengths are non-negative, so the difference cannot overflow; lengths 3 and 5 give
        // -2.
        return word1.length - word2.length;
    }
}
