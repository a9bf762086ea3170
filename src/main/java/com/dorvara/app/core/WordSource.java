package com.dorvara.app.core;

/**
 * A source of the characters that make up words, such as an alphabet.
 */
public interface WordSource {
    String text();
}
