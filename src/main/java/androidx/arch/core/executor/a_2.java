/*
 * Direct executor: execute runs the task synchronously before returning, so any exception from the
 * task reaches the caller.
 */
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

/** Firestore's merged executor lambdas (not AndroidX): every kind runs the task on the calling thread. */
public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) { this.kind = kind; }

    @Override
    public void execute(Runnable runnable) { runnable.run(); }
}
