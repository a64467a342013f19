/*
 * Keeps the database as an untyped Object, so users must cast it before use.
 */
package app.support.callbacks;

/** Firestore's SQLite mutation queue holder: database is an SQLiteDatabase. */
public class StreamHolder {
    public Object database;
}
