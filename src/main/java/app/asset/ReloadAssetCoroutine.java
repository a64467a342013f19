/*
 * Coroutine body that dismisses a CentralProgressDialog, and AssetViewPresenter launches it on the
 * main dispatcher. invoke uses create to build a new instance bound to the given continuation,
 * then runs its invokeSuspend, which calls OverlayView.dismiss on the stored dialog and finishes
 * with Unit.
 */
package app.asset;

import app.coroutines.BaseLambda;

import app.dialogs.CentralProgressDialog;

import callbacks.DragEventHandler;

import kotlin.Unit;

import overlay.OverlayView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class ReloadAssetCoroutine extends BaseLambda implements DragEventHandler {
    public final CentralProgressDialog request;
    
    public ReloadAssetCoroutine(final CentralProgressDialog request, final Continuation continuation) {
        super(2, continuation);
        this.request = request;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ReloadAssetCoroutine)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        com.bumptech.glide.c_2.I(o);
        final CentralProgressDialog request = this.request;
        OverlayView.dismiss(request, false, null, 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Only the dialog reference is carried over, so each run gets its own continuation but
        // targets the same dialog.
        return new ReloadAssetCoroutine(request, continuation);
    }
}
