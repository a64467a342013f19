/*
 * Base for continuations of restricted-suspension coroutines. The constructor throws
 * IllegalArgumentException for a parent whose context is not EmptyCoroutineContext, though a null
 * parent passes, and getContext always reports the empty context.
 */
package app.coroutines;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {

	public RestrictedContinuationImpl(Continuation continuation) {
		super(continuation);
		if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
			throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
		}
	}

	@Override
	@NotNull
	public CoroutineContext getContext() {
		return EmptyCoroutineContext.INSTANCE;
	}
}
