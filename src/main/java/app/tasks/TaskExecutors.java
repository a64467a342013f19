/*
 * One shared CallbackExecutor, created when the class loads, for all callers.
 */
package app.tasks;

import app.concurrent.CallbackExecutor;

/** play-services-tasks' TaskExecutors under its bundled name. */
public final class TaskExecutors {
    public static final CallbackExecutor defaultExecutor = new CallbackExecutor();
}
