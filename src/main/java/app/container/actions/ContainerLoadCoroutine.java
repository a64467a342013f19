/*
 * Coroutine lambda bound to a SmartOnlineContainerActivity and an OnlineContainerSource. invoke
 * builds a fresh instance through create, tied to the given continuation, then runs that
 * instance's invokeSuspend body at once and returns Unit. The body reads the activity and the app
 * settings and completes with Unit without suspending.
 */
package app.container.actions;

import app.coroutines.BaseLambda;
import app.prefs.AppState;
import com.bumptech.glide.c_2;
import com.bravovik.remoteforrca.App;
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity;
import containers.OnlineContainerSource;
import kotlin.coroutines.Continuation;
import handlers.DragEventHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ContainerLoadCoroutine extends BaseLambda implements DragEventHandler {
    public final SmartOnlineContainerActivity activity;
    public final OnlineContainerSource source;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope and copies the activity and source, so each call runs on its
        // own instance rather than this one.
        ContainerLoadCoroutine c = (ContainerLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        c.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2.I(obj);
        this.activity.getClass();
        AppState settings = App.settings;
        return Unit.INSTANCE;
    }

    public ContainerLoadCoroutine(SmartOnlineContainerActivity obj, OnlineContainerSource onlineContainerSource, Continuation continuation) {
        // Arity 2 matches the two arguments, scope and continuation, that invoke receives.
        super(2, continuation);
        this.activity = obj;
        this.source = onlineContainerSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContainerLoadCoroutine(this.activity, this.source, continuation);
    }
}
