/*
 * Runs one of two ContextQuery modes for a transport context on the session's event store, chosen
 * by kind, and returns the store's answer from execute.
 */
package app.scheduling;

import dialogs.DialogFactory;

import storage.ConstraintHolder;
import storage.ContextQuery;

import sync.Producer;

public final class StoreQueryTask implements Producer {

    public final int kind;
    public final TransferSession store;
    public final DialogFactory transportContext;

    public StoreQueryTask(TransferSession store, DialogFactory transportContext, int kind) {
        this.kind = kind;
        this.store = store;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        int intValue = this.kind;
        DialogFactory dialogFactory = this.transportContext;
        TransferSession supportContainer = this.store;
        // Kind 0 unboxes the query result as a Boolean and execute reboxes it as its Object
        // result; any other kind casts the result to Iterable and returns it as is.
        switch (intValue) {
            case 0: {
                ConstraintHolder eventStore = (ConstraintHolder) supportContainer.eventStore;
                return ((Boolean) eventStore.runOn(new ContextQuery(eventStore, dialogFactory, 0))).booleanValue();
            }
            default: {
                ConstraintHolder eventStore = (ConstraintHolder) supportContainer.eventStore;
                return (Iterable) eventStore.runOn(new ContextQuery(eventStore, dialogFactory, 1));
            }
        }
    }
}
