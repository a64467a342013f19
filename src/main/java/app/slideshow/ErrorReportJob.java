/*
 * Shows a throwable inside the fragment's progress dialog; when no dialog exists the error is
 * dropped without notice. invoke creates a fresh instance for the continuation, runs its body
 * right away and returns Unit.
 */
package app.slideshow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.dialogs.CentralProgressDialog;

import handlers.DragEventHandler;

import app.coroutines.BaseLambda;

public final class ErrorReportJob extends BaseLambda implements DragEventHandler {
    public final CastSlideshowFragment $viewModel;
    public final Throwable $error;

    public ErrorReportJob(CastSlideshowFragment castSlideshowFragment, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = castSlideshowFragment;
        this.$error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorReportJob(this.$viewModel, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((ErrorReportJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.I(obj);
        CentralProgressDialog dialog = this.$viewModel.getProgressDialog();
        if (dialog != null) {
            // The dialog renders the error itself; this job neither closes it nor starts cleanup.
            dialog.showError(this.$error);
        }
        return Unit.INSTANCE;
    }
}
