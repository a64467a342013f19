// Stands in for transport-runtime's SQLiteEventStore lambda that records a context's next call time
// (its members differ in the served library).
package storage;

import dialogs.DialogFactory;

public final class ScheduleEvent {
    public final long nextCallTime;
    public final DialogFactory transportContext;

    public ScheduleEvent(long nextCallTime, DialogFactory transportContext) {
        this.nextCallTime = nextCallTime;
        this.transportContext = transportContext;
    }
}
