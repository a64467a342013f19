/*
 * A task's completion state: a final lock object beside the complete flag and an untyped listeners
 * field. Subclasses supply success, result, exception and listener notification.
 */
package app.tasks;

/** play-services-tasks' zzw (the Task implementation) as the bundled Tasks.await reads it. */
public abstract class ContextHolder {
    public final Object lock = new Object();
    public boolean complete;
    public Object listeners;

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract void notifyListeners();
}
