/*
 * A one-method contract: clean up and return the count removed.
 */
package storage;

/** transport-runtime's EventStore under a renamed name: cleanUp drops expired events and tells how many. */
public interface EventStore {
    int cleanUp();
}
