/*
 * A live set view over the map: size, iteration, membership and removal all read or change the map
 * itself. Iteration walks the insertion-order list from the header's next node until it returns to
 * the header. It fails fast when the map's modification count moves without going through this
 * iterator.
 */
package app.util.collect;

import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** BalancedTreeMap's entry set (kind 0) or key set (kind 1), in insertion order. */
public final class TreeView extends AbstractSet {
    public final BalancedTreeMap map;
    public final int kind;

    public TreeView(BalancedTreeMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            TreeNode next = map.header.next;
            TreeNode lastReturned = null;
            // Captured when the iterator is created; any change not made through this iterator's
            // remove makes the next call to next() throw.
            int expectedModCount = map.modCount;

            @Override
            public boolean hasNext() {
                return next != map.header;
            }

            @Override
            public Object next() {
                TreeNode node = next;
                // The end check runs first, so an exhausted iterator throws NoSuchElementException
                // even after the map has changed.
                if (node == map.header) {
                    throw new NoSuchElementException();
                }
                if (map.modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                next = node.next;
                lastReturned = node;
                // The entry view returns the node itself, so setValue on a returned entry writes
                // straight into the map.
                return kind == 0 ? node : node.key;
            }

            @Override
            public void remove() {
                // remove is only allowed after a next() and at most once per element, because
                // lastReturned is cleared after each removal.
                if (lastReturned == null) {
                    throw new IllegalStateException();
                }
                map.removeNode(lastReturned, true);
                lastReturned = null;
                // Resynced so this iterator's own removal does not trip the fail-fast check on the
                // next step.
                expectedModCount = map.modCount;
            }
        };
    }

    @Override
    public boolean contains(Object o) {
        // The entry view accepts only Map.Entry objects that findEntry locates, while the key view
        // defers to containsKey.
        return kind == 0 ? o instanceof Map.Entry && map.findEntry((Map.Entry) o) != null : map.containsKey(o);
    }

    @Override
    public boolean remove(Object o) {
        if (kind == 0) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            TreeNode node = map.findEntry((Map.Entry) o);
            if (node == null) {
                return false;
            }
            map.removeNode(node, true);
            return true;
        }
        // Comparing the size before and after shows whether a key was removed, whatever map.remove
        // returns.
        int before = map.size;
        map.remove(o);
        return map.size != before;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
