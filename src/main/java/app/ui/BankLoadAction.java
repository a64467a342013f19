/*
 * Coroutine lambda that passes the banks map to a one-argument callback. invoke makes a fresh
 * instance through create and runs its body at once with Unit. invokeSuspend calls the callback
 * with banks and returns Unit without suspending.
 */
package app.ui;

import app.coroutines.BaseLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.HashMap;

public final class BankLoadAction extends BaseLambda implements Function2<Object, Object, Object> {
	public final Function1 scope;
	public final HashMap banks;

	@Override public final Object invoke(Object obj, Object obj2) {
		// The scope argument is only cast; create ignores it and copies just the stored callback
		// and banks along with the new continuation.
		BankLoadAction action = (BankLoadAction) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		action.invokeSuspend(unit);
		return unit;
	}

	@Override public final Object invokeSuspend(Object obj) {
		com.bumptech.glide.c_2.I(obj);
		this.scope.invoke(this.banks);
		return Unit.INSTANCE;
	}

	public BankLoadAction(Function1 scope, HashMap banks, Continuation continuation) {
		super(2, continuation);
		this.scope = scope;
		this.banks = banks;
	}

	@Override public final Continuation create(Object obj, Continuation continuation) {
		return new BankLoadAction(this.scope, this.banks, continuation);
	}
}
