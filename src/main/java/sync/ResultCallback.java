/*
 * The same shape as Producer: one execute that returns an object.
 */
package sync;

/** transport-runtime's SynchronizationGuard.CriticalSection as the bundled code names it. */
public interface ResultCallback {
    Object execute();
}
