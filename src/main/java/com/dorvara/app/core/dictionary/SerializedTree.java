/*
 * Holds a word-length limit and a trie of TreeNodes, and externalizes them as an int followed by
 * one char array. writeExternal flattens the tree with writeTo, and readExternal rebuilds it with
 * fromChars, so both must handle the fields in the same order. Equality and hashing cover the
 * limit and the whole tree.
 */
package com.dorvara.app.core.dictionary;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import gnu.trove.iterator.TCharIterator;
import gnu.trove.list.linked.TCharLinkedList;

/**
 * <code>SerializedTree</code> is a dictionary tree that is written as an int
 * followed by the character sequence of {@link TreeNode#writeTo}.
 */
public final class SerializedTree implements Externalizable {
    int limit;

    TreeNode root = new TreeNode();

    public final boolean equals(Object obj) {
        SerializedTree that;
        if ((obj != this) &&
                (!(obj instanceof SerializedTree)
                        || ((that = (SerializedTree) obj).limit != limit)
                        || !root.equals(that.root)))
            return false;
        return true;
    }

    public final int hashCode() {
        return 31 * limit + root.hashCode();
    }

    public final void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException {
        limit = in.readInt();
        char[] text = (char[]) in.readObject();
        root = TreeNode.fromChars(text);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(limit);
        char[] chars;
        TreeNode tree = root;
        TCharLinkedList chain = new TCharLinkedList();

        // Writing starts at the root and covers the root's siblings and all descendants. The
        // linked list is then copied into an array so it can be written as one object.
        tree.writeTo(chain, tree);
        chars = new char[chain.size()];
        int numberOfChars = chain.size();
        if (numberOfChars != 0) {
            TCharIterator charNode = chain.iterator();

            for (int i = 0; i < numberOfChars; i++) {
                chars[i] = charNode.next();
            }
        }

        out.writeObject(chars);
    }
}
