package com.dorvara.app.core.dictionary;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

import gnu.trove.list.array.TCharArrayList;

/**
 * <code>Trie</code> packed into an int array, one entry per node in level
 * order.
 *
 * <p> Each entry holds the alphabet index of the node's symbol in bits 0-5,
 * the last-sibling flag in bit 6, the word-end flag in bit 7 and the index of
 * the first child from bit 8 up.
 */
public final class Trie implements Externalizable {
    /** Sorted trie alphabet */
    private CharSet alphabet;

    /** Trie nodes array in level order */
    private int[] edges;

    private int maxLength;

    /**
     * Instantiates a <code>Trie</code>
     */
    public Trie(SerializedTree dictTree) {
        TreeNode root = dictTree.root;
        TreeTraversal tree = new TreeTraversal(root);
        TreeNode[] levelOrderNodes = tree.levelOrderNodes();
        int[] levelOrderChildrenIndices = tree.levelOrderIndices();

        // The alphabet takes every node symbol in the tree, each once, and CharSet adds '\0' if it
        // is absent.
        TCharArrayList alphaBuffer = new TCharArrayList();
        tree.writeChildren(alphaBuffer, tree.root);
        alphabet = new CharSet(String.valueOf(alphaBuffer.toArray()));
        maxLength = dictTree.limit;

        build(levelOrderNodes, levelOrderChildrenIndices);
    }

    /**
     * Packs each node's symbol index, flags and first child index into one
     * int.
     */
    private void build(TreeNode[] levelOrderNodes, int[] levelOrderIndices) {
        // The symbol index has only 6 bits, so the alphabet, '\0' included, must fit in 64 entries
        // or it spills into the flag bits.
        edges = new int[levelOrderNodes.length];

        for (int i = 0; i < levelOrderNodes.length; i++) {
            final boolean isSplitPoint = levelOrderNodes[i].terminal;
            final boolean isLastSibling = levelOrderNodes[i].next == null;

            final char letter = levelOrderNodes[i].ch;
            final int childIndex = levelOrderIndices[i];

            // Example: first child at 5, symbol index 3, word end and last sibling give (5 << 8) |
            // 0x80 | 0x40 | 3 = 1475.
            int pos = childIndex << 8;
            int symbolIndex = Arrays.binarySearch(alphabet.chars, letter);
            // A letter missing from the alphabet cannot be encoded.
            if (symbolIndex < 0)
                throw new IllegalArgumentException();
            pos |= symbolIndex;

            // Bit 7: the node ends a word
            if (isSplitPoint)
                pos |= 1 << 7;

            // Bit 6: the node is the last of its siblings
            int edge = (isLastSibling) ? (pos | 1 << 6) : pos;
            edges[i] = edge;
        }
    }

    /** Edge character */
    final char symbolOf(int nodeIndex) {
        // The low 6 bits index into the sorted alphabet.
        int s = edges[nodeIndex] & 0x3f;
        return alphabet.chars[s];
    }

    /**
     * Finds the node with the given symbol among the node and its following
     * siblings, or -1.
     */
    final int childWith(int nodeIndex, char symbol) {
        // Scans only forward through one sibling run. Siblings are contiguous in level order, and
        // the run ends at the entry with bit 6 set.
        while (nodeIndex != -1) {
            if (symbolOf(nodeIndex) == symbol)
                return nodeIndex;
            nodeIndex = nextSibling(nodeIndex);
        }
        return -1;
    }

    /** Returns a boolean indicating whether the word is in the trie */
    public final boolean contains(String s) {
        int start = walk(s);
        return start != -1 && isTerminal(start);
    }

    /** Index of the first child, stored from bit 8 up */
    final int childOf(int nodeIndex) {
        // Unsigned shift. 0 marks a node without children, since index 0 is the root and is never
        // a child.
        return edges[nodeIndex] >>> 8;
    }

    /** Returns the index of the node reached by <code>s</code>, or -1 */
    final int walk(String s) {
        // Starts at the root, index 0. An empty string returns the root itself.
        int j = 0, edge;

        for (int i = 0; i < s.length(); i++) {
            edge = childOf(j);
            if (edge != -1)
                j = childWith(edge, s.charAt(i));
            else {
                j = -1;
                break;
            }

            if (j == -1)
                break;
        }

        return j;
    }

    public final int nextSibling(int nodeIndex) {
        // An edge that has siblings takes the subsequent position.
        boolean noSibling = (edges[nodeIndex] & 1 << 6) != 0;
        // Siblings occupy consecutive entries, so the next one is nodeIndex + 1 unless bit 6 ends
        // the run.
        return noSibling ? -1 : nodeIndex + 1;
    }

    /**
     * Bit 7 of the edge marks a node that ends a word
     */
    final boolean isTerminal(int nodeIndex) {
        final int bitmask = 1 << 7;
        return (edges[nodeIndex] & bitmask) != 0;
    }

    /** Reads the alphabet, the edges and maxLength */
    public final void readExternal(ObjectInput input) throws IOException,
            ClassNotFoundException {
        // Reads in the same order writeExternal writes: alphabet, edges, maxLength.
        alphabet = new CharSet(input.readUTF());
        edges = (int[]) input.readObject();
        maxLength = input.readInt();
    }

    /** Writes the alphabet, the edges and maxLength */
    public final void writeExternal(ObjectOutput output) throws IOException {
        output.writeUTF(alphabet.toString());
        output.writeObject(edges);
        output.writeInt(maxLength);
    }
}
