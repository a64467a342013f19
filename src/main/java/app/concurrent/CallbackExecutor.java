/*
 * Runs each task at once on the calling thread, so execute returns only after the task finishes.
 */
package app.concurrent;

import java.util.concurrent.Executor;

/** play-services-tasks' immediate executor (TaskExecutors.zza) under its bundled name. */
public final class CallbackExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) { runnable.run(); }
}
