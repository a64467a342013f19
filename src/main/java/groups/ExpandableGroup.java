/*
 * Subclasses supply the child items listed under the group's header.
 */
package groups;

import java.util.List;

/** A group of an expandable list: a header row and its child rows. */
public abstract class ExpandableGroup {
    public abstract List getItems();
}
