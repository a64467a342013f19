/*
 * Receives the flat start and count of child rows shown or hidden.
 */
package listeners;

/** Told when a group's child rows appear or go. */
public interface ListAdapter {
    void onGroupExpanded(int positionStart, int itemCount);

    void onGroupCollapsed(int positionStart, int itemCount);
}
