/*
 * Immutable pair of a plain executor and a scheduled executor, both fixed at construction and read
 * directly through public final fields.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** Firebase's DelegatingScheduledExecutorService under a renamed name: timing on scheduler, work on delegate. */
public final class ExecutorHolder {
    public final ExecutorService delegate;
    public final ScheduledExecutorService scheduler;

    public ExecutorHolder(ExecutorService delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }
}
