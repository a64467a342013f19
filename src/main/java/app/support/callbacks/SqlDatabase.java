package app.support.callbacks;

/** Firestore's SQLitePersistence as the bundled code calls it. */
public interface SqlDatabase {
    void execute(String sql, Object... args);
}
