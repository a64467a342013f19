// Stands in for transport-runtime's SQLiteEventStore lambda that bumps attempts and counts events past the limit
// (its members differ in the served library).
package queries;

import storage.ConstraintHolder;

public final class CountQuery {
    public final ConstraintHolder store;
    public final String update;
    public final String count;
    public final int kind;

    public CountQuery(ConstraintHolder store, String update, String count, int kind) {
        this.store = store;
        this.update = update;
        this.count = count;
        this.kind = kind;
    }
}
