// Stands in for transport-runtime's SQLiteEventStore as the bundled queries name it (its members differ in the
// served library): runs a query in a transaction.
package storage;

public abstract class ConstraintHolder extends eventstore.ConstraintHolder implements EventStore, sync.Store {
    public time.Clock clock;
    public Settings settings;

    public abstract Object runOn(ContextQuery query);

    public abstract Object runOn(queries.CountQuery query);

    public abstract Object runOn(ScheduleEvent event);

    /** The store's settings: how long to wait for the database lock. */
    public static final class Settings {
        public long lockoutMillis;
    }
}
