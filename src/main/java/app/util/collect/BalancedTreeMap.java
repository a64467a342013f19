package app.util.collect;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import compare.NaturalOrderComparator;

/**
 * A {@link Map} backed by a self-balancing (AVL) binary search tree. Entries are also kept in a
 * linked list in insertion order. Keys must not be {@code null}.
 */
public final class BalancedTreeMap extends AbstractMap implements Serializable {
	/**
	 * Shared comparator that findNode recognises by identity to compare keys through Comparable
	 * directly.
	 */
	public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator(1);

	public final Comparator comparator;

	/**
	 * Sentinel of the circular insertion-order list. An empty map has header.next == header.prev
	 * == header, and new nodes are linked in just before it.
	 */
	public final TreeNode header;

	public TreeNode root;

	public int size = 0;

	public int modCount = 0;

	public TreeView entrySetView;

	public TreeView keySetView;

	public BalancedTreeMap() {
		header = new TreeNode();
		comparator = NATURAL_ORDER;
	}

	/**
	 * Drops the whole tree at once. The nodes are not unlinked one by one; only the sentinel is
	 * reset.
	 */
	@Override
	public final void clear() {
		root = null;
		size = 0;
		modCount++;

		// Clear iteration order
		TreeNode header = this.header;
		header.next = header.prev = header;
	}

	/**
	 * Keys that are null or cannot be compared count as absent rather than throwing.
	 */
	@Override
	public final boolean containsKey(Object key) {
		TreeNode node;
		try {
			node = key != null ? findNode(key, false) : null;
		} catch (ClassCastException e) {
			node = null;
		}
		return node != null;
	}

	@Override
	public final Set entrySet() {
		TreeView es = entrySetView;
		// Built on first use and cached, so later calls return the same view.
		return (es != null) ? es : (entrySetView = new TreeView(this, 0));
	}

	@Override
	public final Object get(Object key) {
		TreeNode node;
		try {
			node = key != null ? findNode(key, false) : null;
		} catch (ClassCastException e) {
			node = null;
		}
		return node != null ? node.value : null;
	}

	@Override
	public final Set keySet() {
		TreeView ks = keySetView;
		return (ks != null) ? ks : (keySetView = new TreeView(this, 1));
	}

	@Override
	public final Object put(Object key, Object value) {
		if (key == null) {
			throw new NullPointerException("key == null");
		}
		TreeNode node = findNode(key, true);
		Object result = node.value;
		node.value = value;
		return result;
	}

	@Override
	public final Object remove(Object key) {
		TreeNode node;
		try {
			node = key != null ? findNode(key, false) : null;
		} catch (ClassCastException e) {
			node = null;
		}
		if (node != null) {
			removeNode(node, true);
		}
		return node != null ? node.value : null;
	}

	@Override
	public final int size() {
		return size;
	}

	/**
	 * When the key is not found and create is true, inserts a new leaf under the last node visited
	 * and rebalances from it. Under natural order, a key that is not Comparable throws
	 * ClassCastException.
	 */
	public final TreeNode findNode(Object o, boolean create) {
		TreeNode node = root;
		Comparator comparator = this.comparator;
		int cmp = 0;
		if (node != null) {
			// With the natural-order comparator, compare through Comparable directly.
			Comparable comparableKey = (comparator == NATURAL_ORDER) ? (Comparable) o : null;

			// Search the tree for a node with a key equal to that of the key for which we are
			// searching.
			while (true) {
				Object keyOfNode = node.key;
				cmp = (comparableKey != null) ? comparableKey.compareTo(keyOfNode) : comparator.compare(o, keyOfNode);
				if (cmp == 0) {
					// The current node has a key that is equal to that we are searching for.
					return node;
				}
				// The next line will either go left if the key of the current node is greater
				// than the key for which we are searching, or it will go right if the
				// key of the current node is less than the key for which we are searching.
				TreeNode child = (cmp < 0) ? node.left : node.right;
				if (child == null) {
					// We have run out of nodes to search.
					break;
				} else {
					node = child;
				}
			}
		}

		if (!create) {
			return null;
		}

		TreeNode header = this.header;
		TreeNode created;
		// An empty tree runs no comparison, so a non-Comparable first key is rejected explicitly
		// here.
		if (node == null) {
			// The tree is empty, so the new node becomes the root.
			if (comparator == NATURAL_ORDER && !(o instanceof Comparable)) {
				throw new ClassCastException(o.getClass().getName() + " is not Comparable");
			}
			created = new TreeNode(node, o, header, header.prev);
			root = created;
		} else {
			created = new TreeNode(node, o, header, header.prev);
			if (cmp < 0) { // the search key is less than node.key
				node.left = created;
			} else {
				node.right = created;
			}

			rebalance(node, true);
		}

		size++;
		modCount++;

		return created;
	}

	/**
	 * Matches only when both the key and the value are equal; a null value matches only null.
	 */
	public final TreeNode findEntry(Map.Entry entry) {
		TreeNode node = null;
		Object key = entry.getKey();
		try {
			node = key != null ? findNode(key, false) : null;
		} catch (ClassCastException e) {
			return null;
		}

		if (node != null) {
			Object oldValue = node.value;
			Object eV = entry.getValue();
			if (!(oldValue == eV || (oldValue != null && oldValue.equals(eV)))) {
				node = null;
			}
		}

		return node;
	}

	/**
	 * On insert, the walk stops after one rotation or once a subtree's height is unchanged. On
	 * removal it keeps climbing, since a rotation can shrink the subtree. Heights count null as 0
	 * and a leaf as 1. For example, left 3 and right 1 give delta 2, which rotates right.
	 */
	public final void rebalance(TreeNode nodeToRebalance, boolean insert) {
		for (TreeNode node = nodeToRebalance; node != null; node = node.parent) {
			TreeNode left = node.left;
			TreeNode right = node.right;
			int leftHeight = left != null ? left.height : 0;
			int rightHeight = right != null ? right.height : 0;

			int delta = leftHeight - rightHeight;
			if (delta == -2) {
				TreeNode rightLeft = right.left;
				TreeNode rightRight = right.right;
				int rightRightHeight = rightRight != null ? rightRight.height : 0;
				int rightLeftHeight = rightLeft != null ? rightLeft.height : 0;

				int rightDelta = rightLeftHeight - rightRightHeight;
				// A balanced child (delta 0) occurs only after a removal, and a single rotation
				// suffices for it.
				if (rightDelta == -1 || (rightDelta == 0 && !insert)) {
					rotateLeft(node); // AVL right right
				} else {
					rotateRight(right); // AVL right left
					rotateLeft(node);
				}
				if (insert) {
					break; // no further rotations will be necessary
				}

			} else if (delta == 2) {
				TreeNode leftLeft = left.left;
				TreeNode leftRight = left.right;
				int leftRightHeight = leftRight != null ? leftRight.height : 0;
				int leftLeftHeight = leftLeft != null ? leftLeft.height : 0;

				int leftDelta = leftLeftHeight - leftRightHeight;
				if (leftDelta == 1 || (leftDelta == 0 && !insert)) {
					rotateRight(node); // AVL left left
				} else {
					rotateLeft(left); // AVL left right
					rotateRight(node);
				}
				if (insert) {
					break; // no further rotations will be necessary
				}

			} else if (delta == 0) {
				// After an insert, equal heights mean this subtree did not grow, so the ancestors
				// are unaffected.
				node.height = leftHeight + 1; // leftHeight == rightHeight
				if (insert) {
					break; // the insert caused balance, so rebalancing is done!
				}

			} else {
				node.height = Math.max(leftHeight, rightHeight) + 1;
				// After a removal, a delta of ±1 means this subtree kept its height.
				if (!insert) {
					break; // the height hasn't changed, so rebalancing is done!
				}
			}
		}
	}

	/**
	 * unlink is false only for the recursive move of the adjacent node, which keeps that node in
	 * the insertion-order list.
	 */
	public final void removeNode(TreeNode node, boolean unlink) {
		if (unlink) {
			node.next.prev = node.prev;
			node.prev.next = node.next;
		}

		TreeNode left = node.left;
		TreeNode right = node.right;
		TreeNode originalParent = node.parent;
		if (left != null && right != null) {
			/*
			 * To remove a node with both left and right subtrees, move an adjacent node from one of
			 * the subtrees into this node's place.
			 *
			 * Select the node to move carefully! Unbalanced removals in one subtree may trigger
			 * rebalancing in the opposite subtree.
			 */
			TreeNode adjacent;
			// Taking the node from the deeper side keeps the removal from unbalancing the opposite
			// subtree.
			if (left.height > right.height) {
				// Left is deeper; take the right-most node of the left subtree.
				for (adjacent = left, left = adjacent.right; left != null; left = adjacent.right) {
					adjacent = left;
				}
			} else {
				// Right is at least as deep; take the left-most node of the right subtree.
				for (adjacent = right, right = adjacent.left; right != null; right = adjacent.left) {
					adjacent = right;
				}
			}

			// Temporarily recurse. This will perform the necessary rebalancing.
			removeNode(adjacent, false);

			// Pull the adjacent node into this node's place.
			int leftHeight = 0;
			// Children are reread here because the recursive removal may have rotated them.
			left = node.left;
			if (left != null) {
				leftHeight = left.height;
				adjacent.left = left;
				left.parent = adjacent;
				node.left = null; // Unlink from the old node.
			}

			int rightHeight = 0;
			right = node.right;
			if (right != null) {
				rightHeight = right.height;
				adjacent.right = right;
				right.parent = adjacent;
				node.right = null; // Unlink from the old node.
			}

			// Similar to rebalancing code: Set the new height
			adjacent.height = Math.max(leftHeight, rightHeight) + 1;
			// Afterwards node has no parent and no children; only its next/prev links remain.
			replaceInParent(node, adjacent);
			return;
		} else if (left != null) {
			replaceInParent(node, left);
			node.left = null;
		} else if (right != null) {
			replaceInParent(node, right);
			node.right = null;
		} else {
			replaceInParent(node, null);
		}

		rebalance(originalParent, false);

		size--;
		modCount++;
	}

	/**
	 * Replaces {@code node} with {@code replacement} in the parent. Afterwards, {@code node} has no
	 * parent; the caller must similarly reattach it to a different place in the tree.
	 */
	public final void replaceInParent(TreeNode node, TreeNode replacement) {
		TreeNode parent = node.parent;
		node.parent = null;
		if (replacement != null) {
			replacement.parent = parent;
		}

		if (parent != null) {
			if (parent.left == node) {
				parent.left = replacement;
			} else {
				parent.right = replacement;
			}
		} else {
			root = replacement;
		}
	}

	/**
	 * Rotates the subtree so that its root's right child is the new root.
	 */
	public final void rotateLeft(TreeNode root) {
		TreeNode left = root.left;
		TreeNode pivot = root.right;
		TreeNode pivotLeft = pivot.left;
		TreeNode pivotRight = pivot.right;

		// move the pivot's left child to the root's right
		root.right = pivotLeft;
		if (pivotLeft != null) {
			pivotLeft.parent = root;
		}

		replaceInParent(root, pivot);

		// move the root to the pivot's left
		pivot.left = root;
		root.parent = pivot;

		// fix heights
		root.height = Math.max(left != null ? left.height : 0, pivotLeft != null ? pivotLeft.height : 0) + 1;
		pivot.height = Math.max(root.height, pivotRight != null ? pivotRight.height : 0) + 1;
	}

	/**
	 * Rotates the subtree so that its root's left child is the new root.
	 */
	public final void rotateRight(TreeNode root) {
		TreeNode pivot = root.left;
		TreeNode right = root.right;
		TreeNode pivotLeft = pivot.left;
		TreeNode pivotRight = pivot.right;

		// move the pivot's right child to the root's left
		root.left = pivotRight;
		if (pivotRight != null) {
			pivotRight.parent = root;
		}

		replaceInParent(root, pivot);

		// move the root to the pivot's right
		pivot.right = root;
		root.parent = pivot;

		// fix heights
		root.height = Math.max(right != null ? right.height : 0, pivotRight != null ? pivotRight.height : 0) + 1;
		pivot.height = Math.max(root.height, pivotLeft != null ? pivotLeft.height : 0) + 1;
	}

}
