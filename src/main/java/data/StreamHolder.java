/*
 * Tracks which groups of an expandable list are open and maps flat row positions to group and
 * child positions. A controller instance reaches the flags array of the list instance it wraps
 * through list(), so a toggle made through either is seen by both. Only a controller with a
 * listener reports rows inserted or removed.
 */
package data;

import java.util.List;

import groups.ExpandableGroup;
import groups.ListPosition;
import listeners.ListAdapter;

/**
 * An expandable list's state: built from the groups (items = the groups, state = one expanded flag
 * per group), or as its expand/collapse controller (items = the groups, state = the list's holder,
 * listener told of changes).
 */
public final class StreamHolder {
    public final Object items;
    public final Object state;
    public final ListAdapter listener;

    /**
     * Every group starts closed, because a new boolean array is all false.
     */
    public StreamHolder(List groups) {
        this.items = groups;
        this.state = new boolean[groups.size()];
        this.listener = null;
    }

    /**
     * list is expected to be a holder built from groups, whose state is the flags array that
     * expanded() casts to boolean[].
     */
    public StreamHolder(Object list, Object listener, int mask) {
        this.items = ((StreamHolder) list).items;
        this.state = list;
        this.listener = (ListAdapter) listener;
    }

    private StreamHolder list() {
        return state instanceof StreamHolder ? (StreamHolder) state : this;
    }

    private boolean[] expanded() {
        return (boolean[]) list().state;
    }

    /** Rows of a group: its header, and its children while it is open. */
    public int itemCountAt(int group) {
        // A group with three children counts 4 rows while open and 1 while closed.
        return 1 + (expanded()[group] ? ((ExpandableGroup) ((List) items).get(group)).getItems().size() : 0);
    }

    /**
     * Walks the groups in order, subtracting each group's row count. Row 0 of a group is its
     * header and rows 1 to count-1 are its children. With group 0 open holding three children and
     * group 1 closed holding two, the rows run 0 to 4: position 2 is child 1 of group 0, position
     * 4 is group 1's header, and position 5 throws.
     */
    public ListPosition positionAt(int flatPosition) {
        int row = flatPosition;
        for (int group = 0; group < ((List) items).size(); group++) {
            int count = itemCountAt(group);
            if (row == 0) {
                return new ListPosition(group, -1, ListPosition.GROUP);
            }
            if (row < count) {
                return new ListPosition(group, row - 1, ListPosition.CHILD);
            }
            row -= count;
        }
        throw new IndexOutOfBoundsException("position " + flatPosition);
    }

    /**
     * A group's header position is the sum of the row counts of all earlier groups.
     */
    private int flatPositionOf(int group) {
        int row = 0;
        for (int i = 0; i < group; i++) {
            row += itemCountAt(i);
        }
        return row;
    }

    /** Opens or closes the group whose header is at this flat position; returns whether it is open. */
    public boolean toggleGroup(int flatPosition) {
        // Only the group index is used, so a child row's position toggles that child's group.
        int group = positionAt(flatPosition).groupIndex;
        int children = ((ExpandableGroup) ((List) items).get(group)).getItems().size();
        // The flag flips before flatPositionOf runs, which does not move the start row, since that
        // sum covers only earlier groups.
        boolean open = !expanded()[group];
        expanded()[group] = open;
        if (listener != null) {
            // Children begin right after the header: with group 0 open holding three children,
            // group 1's header sits at 4 and its children are reported from 5.
            int start = flatPositionOf(group) + 1;
            if (open) {
                listener.onGroupExpanded(start, children);
            } else {
                listener.onGroupCollapsed(start, children);
            }
        }
        return open;
    }
}
