/*
 * Keeps the sorted characters of a string, duplicates included, so that containsAll can test each
 * character of another string by binary search.
 */
package com.dorvara.app.core.dictionary;

import com.dorvara.app.core.WordSource;

import java.util.Arrays;

public final class CharSet {
    final char[] chars;

    public CharSet(WordSource source) {
        this(source.text());
    }

    public CharSet(String str) {
        if (str.indexOf('\0') < 0) {
            // The extra slot stays '\0', which sorts first, so "ba" becomes {'\0','a','b'}.
            chars = new char[str.length() + 1];
            System.arraycopy(str.toCharArray(), 0, chars, 0, str.length());
        } else
            chars = str.toCharArray();

        Arrays.sort(chars);
    }

    /**
     * An empty string returns true.
     */
    public final boolean containsAll(String s) {
        for (int i = 0; i < s.length(); i++)
            if (Arrays.binarySearch(chars, s.charAt(i)) < 0)
                return false;
        return true;
    }

    public final String toString() {
        return String.valueOf(chars);
    }
}
