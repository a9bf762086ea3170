package com.wordlib.engine.core.model;

/**
 * One row of a word list: the word and its length as shown.
 */
public final class WordEntry {
    public final Object word;
    public final Object length;

    public WordEntry(Object word, Object length) {
        this.word = word;
        this.length = length;
    }
}
