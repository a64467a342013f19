/*
 * Moves the build dialog onto the main thread. It launches ShowBuildDialogJob on Dispatchers.Main
 * inside the fragment's lifecycle scope, so it can be called from a background job, and the launch
 * is cancelled with that scope when the fragment's lifecycle is destroyed.
 */
package app.slideshow;

import androidx.lifecycle.LifecycleOwnerKt;

import anim.AnimUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import handlers.DragEventHandler;

import kotlinx.coroutines.Dispatchers;

import app.coroutines.BaseLambda;

public final class StatusDialogStarter extends BaseLambda implements DragEventHandler {
    public final CastSlideshowFragment $viewModel;

    public StatusDialogStarter(CastSlideshowFragment castSlideshowFragment, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = castSlideshowFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatusDialogStarter(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((StatusDialogStarter) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.I(obj);
        CastSlideshowFragment viewModel = this.$viewModel;
        // Returns as soon as the job is launched; the dialog appears later, once the main thread
        // runs it.
        AnimUtils.launch(LifecycleOwnerKt.getLifecycleScope(viewModel), Dispatchers.getMain(), new ShowBuildDialogJob(viewModel, null), 2);
        return Unit.INSTANCE;
    }
}
