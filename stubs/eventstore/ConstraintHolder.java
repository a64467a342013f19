// Stands in for transport-runtime's SQLiteEventStore as the bundled code names it (its members differ in the
// served library).
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import errors.ErrorCode;

public abstract class ConstraintHolder {
    public abstract SQLiteDatabase getDatabase();

    public abstract void recordError(int count, ErrorCode reason, String source);

    /** "(1, 2, 3)" for the ids 1, 2, 3. */
    public static String joinIds(Iterable<Long> ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Long id : ids) sb.append(sb.length() > 1 ? ", " : "").append(id);
        return sb.append(')').toString();
    }
}
