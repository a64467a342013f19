/*
 * A one-shot completion listener: a thread can wait on latch, and the first onComplete releases
 * it. Later calls leave the count at zero.
 */
package app.sheet;

import app.tasks.CompletionCallback;
import java.util.concurrent.CountDownLatch;

/** play-services-tasks' await listener (zzad) under its bundled name: opens the latch when the task completes. */
public final class SideSheetCalculator implements CompletionCallback {
    public final Object latch = new CountDownLatch(1);

    @Override
    public void onComplete(Object task) { ((CountDownLatch) latch).countDown(); }
}
