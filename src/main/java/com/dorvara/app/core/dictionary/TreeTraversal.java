package com.dorvara.app.core.dictionary;

import gnu.trove.list.array.TCharArrayList;

import java.util.LinkedList;
import java.util.Queue;

final class TreeTraversal {
    final TreeNode root;

    private final int nodeCount;

    public TreeTraversal(TreeNode _root) {
        root = _root;
        // The count includes the root's siblings and sizes both level order arrays.
        nodeCount = root.size();
    }

    /**
     * Writes the symbols of the node, its descendants and its following
     * siblings to a buffer in depth-first order.
     */
    final void writeChildren(TCharArrayList alphaBuffer, TreeNode node) {
        // Children are written before the next sibling. Each symbol is written once, so the
        // alphabet fits the 6 bits of a symbol index.
        while (true) {
            if (!alphaBuffer.contains(node.ch))
                alphaBuffer.add(node.ch);
            if (node.child != null)
                writeChildren(alphaBuffer, node.child);

            if (node.next == null)
                return;
            node = node.next;
        }
    }

    /**
     * Lists all nodes of the tree in level order; siblings stay next to each
     * other.
     */
    final TreeNode[] levelOrderNodes() {
        final Queue queue = new LinkedList();
        TreeNode[] nodes;

        if (root == null)
            nodes = new TreeNode[0];
        else {
            queue.add(root);

            nodes = new TreeNode[nodeCount];
            int i = 0;
            TreeNode node;
            while (!queue.isEmpty()) {
                node = (TreeNode) queue.remove();

                nodes[i] = node;
                if (node.child != null) {
                    TreeNode child = node.child;
                    while (child != null) {
                        // All siblings are enqueued together, so each sibling run stays
                        // contiguous, which Trie.nextSibling relies on.
                        queue.add(child);

                        child = child.next;
                    }
                }

                i++;
            }
        }

        return nodes;
    }

    /**
     * For each node in level order, the level order index of its first child,
     * or 0 if it has none.
     *
     * @see #levelOrderNodes()
     */
    final int[] levelOrderIndices() {
        int[] childrenIndices;
        final Queue queue = new LinkedList();

        if (root == null)
            childrenIndices = new int[0];
        else {
            queue.add(root);

            childrenIndices = new int[nodeCount];
            TreeNode node;
            TreeNode child;
            int i = 0;
            while (!queue.isEmpty()) {
                node = (TreeNode) queue.remove();

                if (node.child != null) {
                    child = node.child;
                    // i + 1 nodes are taken and queue.size() are waiting, so the first child lands
                    // right after them. Example: root at 0 with children a, b puts a at 1. Taking
                    // a at i = 1 with b queued gives 1 + 1 + 1 = 3.
                    int childIndex = i + queue.size() + 1;
                    childrenIndices[i] = childIndex;
                    while (child != null) {
                        queue.add(child);
                        child = child.next;
                    }
                }

                // Leaves keep 0, which Trie reads as no child.
                i++;
            }
        }
        return childrenIndices;
    }
}
