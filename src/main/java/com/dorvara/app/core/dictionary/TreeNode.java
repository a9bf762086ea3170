package com.dorvara.app.core.dictionary;

import gnu.trove.list.linked.TCharLinkedList;

/**
 * Trie node linked to its first child and its next sibling.
 */
final class TreeNode {
    TreeNode next, child;

    char ch;

    boolean terminal;

    public TreeNode() {
    }

    private TreeNode(char _ch, boolean split) {
        ch = _ch;
        terminal = split;
    }

    /**
     * Example: a word-ending 'a' with a word-ending child 'b' reads as "a*b*)))".
     */
    public static TreeNode fromChars(char[] chars) {
        TreeNode result = parseNode(chars);
        // The cursor is static, so only one parse may run at a time. The reset makes the next
        // parse start at index 0.
        cursor = -1;

        return result;
    }

    /**
     * Read position shared by the recursive parse.
     */
    private static int cursor = -1;

    /**
     * Parses a node, its children and its following siblings; ')' ends a
     * sibling list and '*' after a symbol marks a word end.
     */
    private static TreeNode parseNode(char[] chars) {
        // Pre-increment, because the cursor points at the last consumed char.
        char ch = chars[++cursor];
        TreeNode node;

        if (ch == ')')
            node = null;
        else {
            boolean terminal = false;
            // Looks one past the symbol. Input written by writeTo always ends with ')', so a
            // symbol is never the last char.
            if (chars[cursor + 1] == '*') {
                cursor++;
                terminal = true;
            }
            node = new TreeNode(ch, terminal);
            // Children are parsed before siblings, matching the order writeTo writes them.
            node.child = parseNode(chars);
            node.next = parseNode(chars);
        }

        return node;
    }

    /**
     * Counts the node, all its descendants and all following siblings with theirs. Recursion depth
     * grows with the sibling count.
     */
    public final int size() {
        final int childNodesSize = (child != null) ? child.size() : 0;
        final int nextNodesSize = (next != null) ? next.size() : 0;
        return 1 + childNodesSize + nextNodesSize;
    }

    /**
     * Writes the node and its following siblings in the format read by
     * {@link #fromChars(char[])}: each symbol, '*' after a word end, its
     * children, and ')' closing the sibling list.
     */
    final void writeTo(TCharLinkedList chain, TreeNode node) {
        // Recursion into children comes before moving to the next sibling. fromChars parses in
        // this order.
        while (node != null) {
            chain.add(node.ch);

            if (node.terminal)
                // Marks a word end
                chain.add('*');

            writeTo(chain, node.child);
            node = node.next;
        }
        // Closes the sibling list
        chain.add(')');
    }

    public final boolean equals(Object obj) {
        Object other = obj;
        TreeNode that;
        for (TreeNode node = this; other != node;
             node = node.next, other = that.next) {

            if (node == null || !(other instanceof TreeNode))
                return false;

            that = (TreeNode) other;
            if (that.ch != node.ch || that.terminal != node.terminal
                    || (node.child == null ? that.child != null : !node.child.equals(that.child)))
                return false;
        }
        return true;
    }

    public final int hashCode() {
        final int prime = 31;
        int initialValue = terminal ? 1 : 0;
        initialValue += 0x20f;
        initialValue *= prime;
        initialValue += ch;
        initialValue *= prime;
        final int nextNodeHash = (next == null) ? 0 : next.hashCode();
        int result = initialValue + nextNodeHash;
        result = result * prime;
        final int childNodeHash = (child == null) ? 0 : child.hashCode();
        result += childNodeHash;
        return result;
    }

    public final String toString() {
        return "[" + ch + " " + terminal + "]";
    }
}
