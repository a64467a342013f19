/*
 * Extends the Kotlin stdlib's JVM ContinuationImpl and keeps its own copy of the context given at
 * construction. The one-argument constructor takes that context from the parent continuation, and
 * getContext returns the stored copy.
 */
package app.coroutines;

import app.checks.Checks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin-stdlib's ContinuationImpl under its bundled name: the stdlib's intercepted() dispatches it. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

	@Nullable
	private final CoroutineContext _context;

	public ContinuationImpl(@Nullable Continuation continuation) {
		this(continuation, continuation != null ? continuation.getContext() : null);
	}

	@Override
	@NotNull
	public CoroutineContext getContext() {
		CoroutineContext context = this._context;
		// A null context, from a null parent or an explicit null, fails this check instead of
		// being returned.
		Checks.checkNotNull(context);
		return context;
	}

	public ContinuationImpl(@Nullable Continuation continuation, @Nullable CoroutineContext coroutineContext) {
		super(continuation, coroutineContext);
		this._context = coroutineContext;
	}
}
