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
    // container for first word list
    public Trie firstList;
    // container for second word list
    public Trie secondList;
}
