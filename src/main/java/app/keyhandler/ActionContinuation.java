/*
 * Holds the suspended state of KeyRouter.handleEvent, with fields for the command, context, router
 * and last result. Resuming calls handleEvent again with this object and null for the other three
 * arguments.
 */
package app.keyhandler;

import android.content.Context;

import app.coroutines.ContinuationImpl;
import callbacks.ClickAction;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionContinuation extends ContinuationImpl {
	public RemoteCommand command;
	public Object result;
	public Context context;
	public ClickAction continuation;

	public KeyRouter pending;
	public int label;

	public final KeyRouter handler;

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		// The return value of handleEvent is passed straight back to the resumer.
		return handler.handleEvent(null, null, null, this);
	}

	public ActionContinuation(KeyRouter keyEventHandler, Continuation resumeCancellableWith) {
		super(resumeCancellableWith);
		handler = keyEventHandler;
	}
}
