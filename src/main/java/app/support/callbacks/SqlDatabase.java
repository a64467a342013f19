/*
 * execute takes SQL text, plus varargs to bind to its placeholders.
 */
package app.support.callbacks;

/** Firestore's SQLitePersistence as the bundled code calls it. */
public interface SqlDatabase {
    /** The schema version. */
    int VERSION = 15;

    void execute(String sql, Object... args);
}
