/*
 * Keeps one ComponentFactory in a final field set by the constructor.
 */
package app.settings;

import com.google.firebase.components.ComponentFactory;

/** A Firebase component's factory, as the tracing factory wraps it. */
public final class ComponentWrapper {
    public final ComponentFactory factory;

    public ComponentWrapper(ComponentFactory factory) {
        this.factory = factory;
    }
}
