/*
 * Pairs a completion listener with an Executor; both are final and set once in the constructor.
 */
package app.tasks;

import java.util.concurrent.Executor;

/** A completion listener with the executor it runs on (play-services-tasks' zzi). */
public final class ListenerEntry {
    public final Executor executor;
    public final CompletionCallback listener;

    public ListenerEntry(Executor executor, CompletionCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
