/*
 * Runs in two hops. run itself only schedules, handing a wrapper to executor.delegate; the wrapper
 * then runs runnable and completes completer with null, or with the exception it threw.
 */
package executor;

import futures.SideSheetCalculator;

/** When due, hands the runnable to the holder's delegate and completes the future with its outcome. */
public final class DelayedRunnable implements Runnable {
    public final ExecutorHolder executor;
    public final Runnable runnable;
    public final SideSheetCalculator completer;
    public final int kind;

    public DelayedRunnable(ExecutorHolder executor, Runnable runnable, SideSheetCalculator completer, int kind) {
        this.executor = executor;
        this.runnable = runnable;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                runnable.run();
                completer.set(null);
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
