/*
 * Builds dictionary tries from word lists through the serialized text and Externalizable format
 * the loader reads, then checks lookups and tree equality. treeText turns words into nested sorted
 * maps and writes them as symbols with '*' word-end marks and ')' closers. readInto puts the limit
 * int and that text into an object stream for SerializedTree.readExternal, and copy round-trips
 * any Externalizable through writeExternal and readExternal.
 */
package com.dorvara.app.core.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The word tries that the dictionaries are stored in, through the format the loader reads. */
public class TrieTest {

    @Test
    public void aTrieOfMoreNodesThanSymbolBitsKnowsItsWordsAndNothingElse() throws Exception {
        // Thirteen first letters, five vowels and two endings give 130 words, such as bat and
        // bats, so each -ts word has its -t word as a prefix.
        List<String> words = new ArrayList<>();
        for (char first : "bcdfghlmnprst".toCharArray())
            for (char vowel : "aeiou".toCharArray()) {
                words.add("" + first + vowel + "t");
                words.add("" + first + vowel + "ts");
            }
        SerializedTree tree = new SerializedTree();
        // readInto writes this limit into the stream ahead of the text.
        tree.limit = 4;
        readInto(tree, treeText(words));

        SerializedTree copy = new SerializedTree();
        copy(tree, copy);
        Trie trie = new Trie(new SerializedTree());
        // A second round trip goes through the Trie wrapper into a Trie built over a fresh tree,
        // so the lookups run on data that passed through both write paths.
        copy(new Trie(copy), trie);

        for (String word : words)
            assertTrue(word, trie.contains(word));
        // ba is a prefix with no end mark, batss runs past a word end, and bxt leaves the tree at
        // x.
        assertFalse(trie.contains("ba"));
        assertFalse(trie.contains("bats" + "s"));
        assertFalse(trie.contains("bxt"));
    }

    @Test
    public void treesAreEqualOnlyWhenEverySymbolWordEndAndSiblingMatches() throws Exception {
        assertEquals(tree("at", "ax"), tree("at", "ax"));
        assertNotEquals(tree("at"), tree("ax"));
        assertNotEquals(tree("a", "b"), tree("a"));
        // Only the word-end mark on a differs between these two trees.
        assertNotEquals(tree("a", "at"), tree("at"));
    }

    /** The tree of the given words, as a dictionary file holds it. */
    public static SerializedTree tree(String... words) throws Exception {
        SerializedTree tree = new SerializedTree();
        readInto(tree, treeText(Arrays.asList(words)));
        return tree;
    }

    /** The text TreeNode.fromChars reads: a '\0' root, then each symbol, '*' at a word end, ')' after each list. */
    private static String treeText(List<String> words) {
        // TreeMap keeps children sorted, so the same words always give the same text, and '*'
        // sorts before every letter.
        Map<Character, Object> root = new TreeMap<>();
        for (String word : words) {
            Map<Character, Object> node = root;
            for (char c : word.toCharArray())
                node = children(node, c);
            node.put('*', Boolean.TRUE);
        }
        StringBuilder text = new StringBuilder("\0");
        write(root, text);
        // For the words at and ax, the text is '\0' followed by at*)x*)))). The first two ')'
        // close the empty lists of t and x, the next two close the lists of a and of the root, and
        // the last comes from this append.
        return text.append(')').toString();
    }

    @SuppressWarnings("unchecked")
    private static Map<Character, Object> children(Map<Character, Object> node, char c) {
        // computeIfAbsent adds an empty child map the first time a symbol is seen and returns the
        // existing map after that, so write can use it for plain lookup.
        return (Map<Character, Object>) node.computeIfAbsent(c, k -> new TreeMap<Character, Object>());
    }

    private static void write(Map<Character, Object> node, StringBuilder text) {
        for (Map.Entry<Character, Object> entry : node.entrySet()) {
            if (entry.getKey() == '*')
                continue;
            Map<Character, Object> child = children(node, entry.getKey());
            text.append(entry.getKey()).append(child.containsKey('*') ? "*" : "");
            write(child, text);
        }
        text.append(')');
    }

    private static void readInto(SerializedTree tree, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeInt(tree.limit);
        out.writeObject(text.toCharArray());
        out.close();
        tree.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }

    private static void copy(Externalizable from, Externalizable to) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        from.writeExternal(out);
        out.close();
        to.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }
}
