// Stands in for Firestore's async queue (not served), as the bundled code names it.
package tasks;

public interface TaskRunner {
    void enqueue(Runnable task);
}
