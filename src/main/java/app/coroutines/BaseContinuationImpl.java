/*
 * An abstract continuation base whose constructor hands the completion, the continuation resumed
 * when this one finishes, to Kotlin's BaseContinuationImpl; subclasses supply invokeSuspend.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

/** kotlin-stdlib's coroutines.jvm.internal.BaseContinuationImpl under its bundled name: the resume loop is the stdlib's. */
public abstract class BaseContinuationImpl extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public BaseContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
