package items;

import groups.ExpandableGroup;

/** A group item of an expandable adapter. */
public abstract class AdapterItem extends ExpandableGroup {
}
