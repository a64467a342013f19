/*
 * One method that takes a Producer and returns an object.
 */
package sync;

/** transport-runtime's SynchronizationGuard under a renamed name: runs a critical section. */
public interface Store {
    Object submit(Producer section);
}
