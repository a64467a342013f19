/*
 * Each node belongs to two structures at once. The first is a binary tree through parent, left,
 * right and height. The second is a circular doubly linked list through next and prev that keeps
 * insertion order. A header node whose links point to itself marks that list's start and end.
 */
package app.util.collect;

import java.util.Map;

/** A node of BalancedTreeMap (Gson's LinkedTreeMap.Node): tree links, insertion-order links, key and value. */
public final class TreeNode implements Map.Entry {
    public TreeNode parent;
    public TreeNode left;
    public TreeNode right;
    public TreeNode next;
    public TreeNode prev;
    public final Object key;
    public Object value;
    public int height;

    /** The list header. */
    public TreeNode() {
        key = null;
        // Pointing both links at itself makes the header an empty circular list, so a walk from
        // header.next ends at once.
        next = prev = this;
    }

    /** A new leaf, linked into the insertion-order list between prev and next. */
    public TreeNode(TreeNode parent, Object key, TreeNode next, TreeNode prev) {
        this.parent = parent;
        this.key = key;
        // A new node is a leaf, so its height starts at 1, and its value stays null until set.
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // These two writes splice the node in, so prev and next must be adjacent: passing header
        // and header.prev appends it at the end of the order.
        prev.next = this;
        next.prev = this;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        // Follows the Map.Entry contract, so a node equals any entry with an equal key and value,
        // with nulls matching nulls.
        return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                && (value == null ? other.getValue() == null : value.equals(other.getValue()));
    }

    @Override
    public int hashCode() {
        // Example: key "a" with a null value hashes to 97 ^ 0 = 97, the same as any other entry
        // holding that pair.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
