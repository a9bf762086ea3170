/*
 * Creates one SearchIndex over the given forward and reverse tries.
 */
package com.dorvara.app.core.dictionary;

public final class IndexBuilder {
    public SearchIndex index;

    public IndexBuilder(Trie forwardTrie, Trie reverseTrie) {
        index = new SearchIndex(forwardTrie, reverseTrie);
    }
}
