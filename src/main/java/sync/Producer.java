/*
 * A single-method contract whose execute returns a result object.
 */
package sync;

/** transport-runtime's SynchronizationGuard.CriticalSection under a renamed name. */
public interface Producer {
    Object execute();
}
