/*
 * Never waits on the task it is given. await always throws an ExecutionException that wraps an
 * UnsupportedOperationException, so callers only ever take their failure path.
 */
package app.transfer;

import java.util.concurrent.ExecutionException;

import tasks.PendingTask;

/** Play Core's Tasks.await under a renamed name; the asset-pack service is not served here, so it has nothing to wait on. */
public final class TaskWaiter {
    private TaskWaiter() {}

    public static Object await(PendingTask task) throws ExecutionException, InterruptedException {
        throw new ExecutionException(new UnsupportedOperationException("Play asset delivery is not available"));
    }
}
