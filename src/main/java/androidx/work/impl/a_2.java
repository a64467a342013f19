/*
 * Runnable that, when run, hands the call to the delegate executor instead of running it on its
 * own thread; the call's result or exception then settles the completer.
 */
package androidx.work.impl;

import java.util.concurrent.Callable;

import executor.ExecutorHolder;
import futures.SideSheetCalculator;

/** Firebase's delegating scheduler lambda under its shrunk name: when due, runs the callable on the delegate and completes the future with its result. */
public final class a_2 implements Runnable {
    public final ExecutorHolder executor;
    public final Callable callable;
    public final SideSheetCalculator completer;
    public final int kind;

    public a_2(ExecutorHolder executor, Callable callable, SideSheetCalculator completer, int kind) {
        this.executor = executor;
        this.callable = callable;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                completer.set(callable.call());
            } catch (Exception e) {
                // Catching Exception covers checked failures of call; an Error is not caught here,
                // so the completer would stay unset.
                completer.setException(e);
            }
        });
    }
}
