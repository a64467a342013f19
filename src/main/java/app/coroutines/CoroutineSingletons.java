package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

/** The stdlib's released-continuation marker (CompletedContinuation) under its bundled name. */
public final class CoroutineSingletons {
    public static final Continuation<Object> INSTANCE = (Continuation) CompletedContinuation.INSTANCE;
}
