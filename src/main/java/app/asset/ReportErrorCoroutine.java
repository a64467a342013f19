/*
 * Coroutine body that shows an exception on a CentralProgressDialog, and
 * AssetViewPresenter.reportError launches it on the main dispatcher. invoke uses create to build a
 * new instance bound to the given continuation, then runs invokeSuspend, which passes the stored
 * error to showError and finishes with Unit.
 */
package app.asset;

import app.coroutines.BaseLambda;

import app.dialogs.CentralProgressDialog;

import callbacks.DragEventHandler;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class ReportErrorCoroutine extends BaseLambda implements DragEventHandler {
    public final CentralProgressDialog request;
    public final Exception error;
    
    public ReportErrorCoroutine(final CentralProgressDialog request, final Exception error, final Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.error = error;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ReportErrorCoroutine)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        com.bumptech.glide.c_2.I(o);
        this.request.showError(this.error);
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Both the dialog and the exception are carried over, so the copy that runs reports the
        // same error the presenter captured.
        return new ReportErrorCoroutine(this.request, this.error, continuation);
    }
}
