/*
 * Each constant keeps one language's lowercase letters in a single string, and text() returns that
 * string to WordSource callers.
 */
package com.wordlib.engine.core;

import com.dorvara.app.core.WordSource;

/**
 * The lowercase letters of each dictionary's language.
 */
public enum Alphabet implements WordSource {
    UA("абвгґдеєжзиіїйклмнопрстуфхцчшщьюя"),
    RU("абвгдеёжзийклмнопрстуфхцчшщъыьэюя"),
    ENG("abcdefghijklmnopqrstuvwxyz");

    public final String letters;

    Alphabet(String letters) {
        this.letters = letters;
    }

    @Override
    public String text() {
        return letters;
    }
}
