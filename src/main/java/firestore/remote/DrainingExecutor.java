package firestore.remote;

import app.dispatch.DispatchRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/**
 * An Executor that can be used to execute work concurrently and then drain that work tasks from it.
 */
public final class DrainingExecutor implements Executor {

    public final Semaphore semaphore = new Semaphore(0);
    public int unfinishedWorkCount = 0;

    /**
     * Waits for all tasks scheduled on this Executor to be completed.
     */
    public void waitForTasks() {
        try {
            semaphore.acquire(unfinishedWorkCount);
            unfinishedWorkCount = 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            com.bumptech.glide.c_2.t("Interrupted while waiting for background task", e);
            // not reached: the call above always throws
            throw null;
        }
    }

    @Override
    public void execute(Runnable runnable) {
        unfinishedWorkCount += 1;
        ExecutorHolder.limitedPoolExecutor.execute(
                new DispatchRunnable(3, this, runnable));
    }
}
