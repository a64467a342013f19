/*
 * Immutable pair of a component source and an int order, both set once at construction.
 */
package holders;

import callbacks.ComponentSource;

/** A component source with its order in the bundled registry. */
public final class ComponentHolder {
    public final ComponentSource source;
    public final int order;

    public ComponentHolder(ComponentSource source, int order) {
        this.source = source;
        this.order = order;
    }
}
