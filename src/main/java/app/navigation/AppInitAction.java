/*
 * Runs as a coroutine body for the activity, carrying the activity and an init source value.
 * create builds a fresh copy bound to the given continuation, and invoke runs that copy straight
 * away.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.coroutines.BaseLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.prefs.AppState;

import com.bravovik.remoteforrca.App;

public final class AppInitAction extends BaseLambda implements Function2<Object, Object, Object> {
    public final int $initFrom;
    public final AdActivity this$0;

    public AppInitAction(AdActivity adActivity, int initFrom, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adActivity;
        this.$initFrom = initFrom;
    }

    @Override // app.coroutines.BaseLambda
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is not stored; only the activity and $initFrom carry over to the
        // copy.
        return new AppInitAction(this.this$0, this.$initFrom, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object scope, Object continuation) {
        ((AppInitAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // Returns Unit whatever invokeSuspend produced, so a suspension marker from the body is
        // not passed back to the caller.
        return Unit.INSTANCE;
    }

    @Override // app.coroutines.BaseLambda
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.c_2.I(result);
        AppState appState = App.settings;
        AppState appStateCopy = App.settings;
        return Unit.INSTANCE;
    }
}
