/*
 * Closes the fragment's progress dialog, if one exists, through OverlayView and passes the given
 * runnable along with it. invoke builds a fresh instance for the continuation, runs its body
 * immediately and always returns Unit.
 */
package app.slideshow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.dialogs.CentralProgressDialog;

import handlers.DragEventHandler;

import app.coroutines.BaseLambda;

import overlay.OverlayView;

public final class DismissDialogJob extends BaseLambda implements DragEventHandler {
    public final CastSlideshowFragment $viewModel;
    public final Runnable $onDismiss;

    public DismissDialogJob(CastSlideshowFragment castSlideshowFragment, Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = castSlideshowFragment;
        this.$onDismiss = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissDialogJob(this.$viewModel, this.$onDismiss, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((DismissDialogJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.I(obj);
        final CentralProgressDialog dialog = this.$viewModel.getProgressDialog();
        // With no dialog shown nothing happens, and the runnable is never passed on.
        if (dialog != null) {
            OverlayView.dismiss(dialog, false, this.$onDismiss, 1);
        }
        return Unit.INSTANCE;
    }
}
