// Stands in for transport-runtime's SQLiteEventStore query lambdas for one transport context (kind 0: has pending
// events; else: the pending events).
package storage;

import dialogs.DialogFactory;

public final class ContextQuery {
    public final ConstraintHolder store;
    public final DialogFactory transportContext;
    public final int kind;

    public ContextQuery(ConstraintHolder store, DialogFactory transportContext, int kind) {
        this.store = store;
        this.transportContext = transportContext;
        this.kind = kind;
    }
}
