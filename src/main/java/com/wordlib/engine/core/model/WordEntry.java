package com.wordlib.engine.core.model;

/**
 * One row of a word list: the word and its length as shown.
 */
public final class WordEntry {
    public final String word;
    public final String length;

    public WordEntry(String word, String length) {
        this.word = word;
        this.length = length;
    }
}
