/*
 * Lets a Firebase component container build a coroutine dispatcher from one of its registered
 * executors. The container calls `create`, which uses `kind` to pick the qualifier annotation,
 * fetches the executor stored under that qualifier and wraps it in a new ExecutorDispatcher. The
 * four shared constants cover the four kinds.
 */
package di.executor;

import com.google.firebase.components.ComponentFactory;

import com.google.firebase.components.Qualified;

import com.google.firebase.components.ComponentContainer;

import java.util.concurrent.Executor;

import util.Checks;

import concurrency.ExecutorDispatcher;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

/**
 * Component factory that wraps the executor registered under one of four qualifiers
 * (blocking, lightweight, background or UI) in a coroutine dispatcher.
 */
public final class ExecutorRegistrar implements ComponentFactory {
    public static final ExecutorRegistrar BLOCKING = new ExecutorRegistrar(0);
    public static final ExecutorRegistrar LIGHTWEIGHT = new ExecutorRegistrar(1);
    public static final ExecutorRegistrar BACKGROUND = new ExecutorRegistrar(2);
    public static final ExecutorRegistrar UI = new ExecutorRegistrar(3);
    /**
     * Values 0 to 2 pick blocking, lightweight and background; any other value falls through to
     * the UI-thread executor.
     */
    public final int kind;

    public final ExecutorDispatcher createExecutor(ComponentContainer container) {
        switch (kind) {
            case 0: {
                // The Qualified key pairs the annotation with the Executor type, so the container
                // must already hold an executor registered under exactly that pair. A null result
                // is rejected by the not-null check before the cast.
                Object object = container.get(new Qualified(Blocking.class, Executor.class));
                Checks.checkNotNullExpressionValue(object, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) object;
                // Each call creates a new dispatcher, so repeated lookups do not share an
                // instance.
                return new ExecutorDispatcher(executor);
            }
            case 1: {
                Object object = container.get(new Qualified(Lightweight.class, Executor.class));
                Checks.checkNotNullExpressionValue(object, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) object;
                return new ExecutorDispatcher(executor);
            }
            case 2: {
                Object object = container.get(new Qualified(Background.class, Executor.class));
                Checks.checkNotNullExpressionValue(object, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) object;
                return new ExecutorDispatcher(executor);
            }
            default: {
                Object object = container.get(new Qualified(UiThread.class, Executor.class));
                Checks.checkNotNullExpressionValue(object, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) object;
                return new ExecutorDispatcher(executor);
            }
        }
    }

    @Override
    public final Object create(ComponentContainer container) {
        return createExecutor(container);
    }

    public ExecutorRegistrar(int kind) {
        this.kind = kind;
    }
}
