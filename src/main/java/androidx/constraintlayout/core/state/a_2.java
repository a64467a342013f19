/*
 * Wraps an EventStore so its cleanUp can be handed out as a Producer and run later by whoever
 * calls execute, which returns cleanUp's result.
 */
package androidx.constraintlayout.core.state;

import storage.EventStore;
import sync.Producer;

/** transport-runtime's uploader lambdas under their shrunk name: kind 6 cleans up the event store. */
public final class a_2 implements Producer {
    public final EventStore eventStore;
    public final int kind;

    public a_2(EventStore eventStore, int kind) {
        this.eventStore = eventStore;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return eventStore.cleanUp();
    }
}
