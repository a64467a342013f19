/*
 * Coroutine body that reports an event's power value to the interstitial ad coordinator of the
 * router's current view. invoke builds a fresh copy through create and runs it with Unit.
 * invokeSuspend returns null without acting if the view or its coordinator is missing. Otherwise
 * it calls accumulateTime and returns Unit.
 */
package app.keyhandler;

import app.coroutines.BaseLambda;
import app.purchase.ButtonStyle;
import callbacks.DragEventHandler;
import com.bravovik.remoteforrca.ads.interstitial.coordinator.events.EventInterAdCoordinator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterAdNotifier extends BaseLambda implements DragEventHandler {

	public final ButtonStyle events;

	public final KeyRouter handler;

	@Override
	@Nullable
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ((InterAdNotifier) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		com.bumptech.glide.c_2.I(obj);

		InterAdProvider view = handler.view;
		if (view == null)
			return null;

		EventInterAdCoordinator coordinator = view.getInterAdCoordinator();
		if (coordinator == null)
			return null;

		ButtonStyle source = events;
		coordinator.accumulateTime(source.getPowerValue());
		return Unit.INSTANCE;
	}

	@NotNull
	@Override
	public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
		// The scope argument is ignored; only the router and the event source carry over into the
		// copy.
		return new InterAdNotifier(handler, events, continuation);
	}

	public InterAdNotifier(KeyRouter currentHandler, ButtonStyle interVisibilityEvents, Continuation resumeCancellableWith) {
		// Arity 2 matches invoke, which takes the coroutine scope and the continuation.
		super(2, resumeCancellableWith);
		handler = currentHandler;
		events = interVisibilityEvents;
	}
}
