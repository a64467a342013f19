/*
 * A single completion hook; the task arrives untyped, so implementers cast it.
 */
package app.tasks;

/** play-services-tasks' OnCompleteListener under its bundled name. */
public interface CompletionCallback {
    void onComplete(Object task);
}
