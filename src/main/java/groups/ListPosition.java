/*
 * Immutable value telling which group and child a flat row is, with type set to CHILD or GROUP;
 * all three fields are fixed at construction.
 */
package groups;

/** A flat list position resolved to its group and child (type 1 a child row, 2 a group header). */
public final class ListPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;
    public final int groupIndex;
    public final int childIndex;
    public final int type;

    public ListPosition(int groupIndex, int childIndex, int type) {
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.type = type;
    }
}
