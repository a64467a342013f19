/*
 * Runs as a coroutine body after an interstitial step and decides what comes next. It always
 * refreshes the top bar first. If the activity flagged an interstitial as pending, it reloads the
 * ad when the coordinator is active, clears the flag and calls the dismiss callback. Otherwise it
 * hands the same parameters to a TopBarSuspendAction launched on the IO dispatcher in the
 * activity's lifecycle scope.
 */
package app.navigation;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import app.coroutines.BaseLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.keyhandler.RemoteCommand;
import kotlin.Unit;
import app.purchase.ButtonStyle;
import anim.AnimUtils;

import com.bravovik.remoteforrca.ads.interstitial.coordinator.shared.InterAdCoordinator;
import com.bravovik.remoteforrca.topbar.TopBarView;

public final class InterAdShowAction extends BaseLambda implements Function2<Object, Object, Object> {
    public final ButtonStyle $adParams;
    public final Function1 $onDismiss;
    public final RemoteCommand $viewModel;
    public final AdActivity this$0;

    /**
     * The constructor's parameter order differs from the field order, so create must pass the
     * arguments in the same order.
     */
    public InterAdShowAction(ButtonStyle buttonStyle, AdActivity adActivity, RemoteCommand remoteCommand, Continuation continuation, Function1 onDismiss) {
        super(2, continuation);
        this.this$0 = adActivity;
        this.$onDismiss = onDismiss;
        this.$viewModel = remoteCommand;
        this.$adParams = buttonStyle;
    }

    @Override // app.coroutines.BaseLambda
    public final Continuation create(Object value, Continuation continuation) {
        AdActivity adActivity = this.this$0;
        return new InterAdShowAction(this.$adParams, adActivity, this.$viewModel, continuation, this.$onDismiss);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object scope, Object continuation) {
        // Unlike a plain fire-and-forget body, this returns the body's own result to the caller.
        return ((InterAdShowAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.BaseLambda
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.c_2.I(result);
        AdActivity adActivity = this.this$0;
        ((TopBarView) adActivity.getBinding().topBar).refreshState();
        if (adActivity.interAdPending) {
            InterAdCoordinator interAdCoordinator = adActivity.getInterAdCoordinator();
            if (interAdCoordinator != null && interAdCoordinator.isActive()) {
                interAdCoordinator.loadAd(true);
            }
            // The flag is cleared whether or not a reload was asked for, so the pending branch
            // runs once per setting of the flag.
            adActivity.interAdPending = false;
            Function1 onDismiss = this.$onDismiss;
            if (onDismiss != null) {
                // The callback gets null as its argument and may itself be null, in which case it
                // is skipped.
                onDismiss.invoke(null);
            }
            return Unit.INSTANCE;
        }
        // The follow-up runs in the activity's lifecycle scope, so it is bound to the activity's
        // lifecycle.
        AnimUtils.launch(LifecycleOwnerKt.getLifecycleScope(adActivity), Dispatchers.getIO(), new TopBarSuspendAction(this.$adParams, adActivity, this.$viewModel, this.$onDismiss), 2);
        return Unit.INSTANCE;
    }
}
