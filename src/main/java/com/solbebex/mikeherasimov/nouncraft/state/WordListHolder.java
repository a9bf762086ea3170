package com.solbebex.mikeherasimov.nouncraft.state;

import com.dorvara.app.core.dictionary.Trie;

/*
* This class contains two shared Trie instances
* */
public enum WordListHolder {
    /**
     * Both lists stay null until something assigns them.
     */
    INSTANCE;
    // container for the dictionary's words
    public Trie dictionary;
    // container for every prefix of the dictionary's words, reversed
    public Trie prefixes;
}
