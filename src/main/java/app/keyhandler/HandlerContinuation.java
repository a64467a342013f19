/*
 * Holds the suspended state of KeyRouter.processKey. Resuming stores the result, flags label and
 * calls processKey again with this object and null for the other arguments.
 */
package app.keyhandler;

import app.coroutines.ContinuationImpl;
import callbacks.ClickAction;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandlerContinuation extends ContinuationImpl {

	public RemoteCommand command;

	public KeyRouter pending;

	public Object result;

	public ClickAction context;

	public final KeyRouter handler;

	public int label;

	public HandlerContinuation(KeyRouter keyEventHandler, Continuation resumeCancellableWith) {
		super(resumeCancellableWith);
		handler = keyEventHandler;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object result) {
		this.result = result;
		// Sets the sign bit of label and leaves its lower bits unchanged.
		label |= Integer.MIN_VALUE;
		return handler.processKey(null, null, null, this);
	}
}
