/*
 * Builds a HashMap and one ComponentHolder per source, with 1 for the first source and 0 for the
 * second, and keeps no reference to any of them.
 */
package app.component;

import callbacks.ComponentSource;

import java.util.HashMap;

import holders.ComponentHolder;

public final class ComponentRegistry {

    public ComponentRegistry(ComponentSource componentSource1, ComponentSource componentSource2) {
        new HashMap<>();
        new ComponentHolder(componentSource1, 1);
        new ComponentHolder(componentSource2, 0);
    }
}
