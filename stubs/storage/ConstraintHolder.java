// Stands in for transport-runtime's SQLiteEventStore as the bundled queries name it (its members differ in the
// served library): runs a query in a transaction.
package storage;

public abstract class ConstraintHolder extends eventstore.ConstraintHolder {
    public abstract Object runOn(ContextQuery query);

    public abstract Object runOn(queries.CountQuery query);

    public abstract Object runOn(ScheduleEvent event);
}
