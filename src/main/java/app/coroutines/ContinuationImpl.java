package app.coroutines;

import app.checks.Checks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.keys.CoroutineKeys;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl extends BaseContinuationImpl {

	@Nullable
	private final CoroutineContext _context;

	@Nullable
	private transient Continuation intercepted;

	/**
	 * Inherits the context of the given continuation; with null it has none, and getContext then
	 * throws.
	 */
	public ContinuationImpl(@Nullable Continuation continuation) {
		this(continuation, continuation != null ? continuation.getContext() : null);
	}

	@Override
	@NotNull
	public CoroutineContext getContext() {
		CoroutineContext context = this._context;
		Checks.checkNotNull(context);
		return context;
	}

	@NotNull
	public final Continuation intercepted() {
		Continuation continuation = this.intercepted;
		if (continuation == null) {
			CoroutineContext context = getContext();
			ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) context.get(CoroutineKeys.interceptorKey);
			if (continuationInterceptor == null || (continuation = continuationInterceptor.interceptContinuation(this)) == null) {
				continuation = this;
			}
			this.intercepted = continuation;
		}
		return continuation;
	}

	@Override
	public void releaseIntercepted() {
		Continuation continuation = this.intercepted;
		if (continuation != null && continuation != this) {
			CoroutineContext context = getContext();
			CoroutineContext.Element element = context.get(CoroutineKeys.interceptorKey);
			// The interceptor must still be in the context when a wrapped continuation exists.
			Checks.checkNotNull(element);
			((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
		}
		// The marker replaces the cached value, so a released continuation is not returned as-is
		// again.
		this.intercepted = CoroutineSingletons.INSTANCE;
	}

	public ContinuationImpl(@Nullable Continuation continuation, @Nullable CoroutineContext coroutineContext) {
		super(continuation);
		this._context = coroutineContext;
	}
}
