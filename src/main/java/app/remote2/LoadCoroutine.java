/*
 * Sends a KeyCommand built from name through the owner fragment's sender, with normal button style
 * and a null third argument. invoke builds a fresh instance bound to the given continuation and
 * runs it at once. invokeSuspend never suspends and returns Unit.
 */
package app.remote2;

import anim.AnimUtils;

import app.coroutines.BaseLambda;

import functions.DragEventHandler;

import app.keyhandler.KeyCommand;

import kotlin.Unit;

import app.purchase.ButtonStyle;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class LoadCoroutine extends BaseLambda implements DragEventHandler {
    public final String name;
    public final RemoteControlFragment owner;

    public LoadCoroutine(RemoteControlFragment remoteControlFragment, String str, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.owner = remoteControlFragment;
        this.name = str;
    }

    @Override  // app.coroutines.BaseLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies owner and name, so each run gets its own instance tied to the new continuation.
        return new LoadCoroutine(owner, name, continuation);
    }

    @Override  // app.coroutines.BaseLambda
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.I(obj);
        RemoteControlFragment fragment = owner;
        fragment.getClass();
        AnimUtils.senderOf(fragment).send(new KeyCommand(name), ButtonStyle.NORMAL_BUTTON, null);
        return Unit.INSTANCE;
    }

    @Override  // functions.DragEventHandler
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
