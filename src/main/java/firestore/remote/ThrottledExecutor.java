/*
 * Hands tasks to a wrapped executor while a permit can be taken from a four-permit semaphore, and
 * otherwise runs them on the calling thread.
 */
package firestore.remote;

import app.dispatch.DispatchRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/** An Executor that throttles the number of tasks it executes concurrently. */
public final class ThrottledExecutor implements Executor {

    public final Executor delegate;
    public final Semaphore slots = new Semaphore(4);

    public ThrottledExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        // tryAcquire never blocks, so with no free permit the task runs inline at once.
        if (slots.tryAcquire()) {
            try {
                // The task is wrapped together with this executor before the delegate gets it; if
                // the delegate rejects it, the task also runs inline.
                delegate.execute(new DispatchRunnable(5, this, runnable));
            } catch (RejectedExecutionException e) {
                runnable.run();
            }
        } else {
            runnable.run();
        }
    }
}
