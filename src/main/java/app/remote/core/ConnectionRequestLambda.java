/*
 * Runs the step that follows a READY client status for a remote fragment. It is a coroutine body:
 * `create` binds a fresh copy to the fragment and a continuation, and `invoke` runs that copy's
 * body at once. The body hands the fragment's ready step either to its progress dialog or straight
 * to `onReady`.
 */
package app.remote.core;

import app.coroutines.BaseLambda;

import app.dialog.CentralDialogBase;

import app.dispatch.DispatchRunnable;

import app.interstitial.UiTask;

import app.prefs.AppState;

import callbacks.DragEventHandler;

import com.bravovik.remoteforrca.App;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ConnectionRequestLambda extends BaseLambda implements DragEventHandler {

  public final BaseRemoteFragment viewModel;

  public ConnectionRequestLambda(BaseRemoteFragment viewModel, Continuation helper) {
    super(2, helper);
    this.viewModel = viewModel;
  }

  /**
   * If a progress dialog exists, `onReady` is wrapped in a UiTask and passed to the dialog's event
   * handling inside a DispatchRunnable, so the dialog decides when it runs. Otherwise `onReady`
   * runs here and now. The result is always Unit.
   */
  @Override
  public final Object invokeSuspend(Object obj) {
    com.bumptech.glide.c_2.I(obj);

    BaseRemoteFragment viewModel = this.viewModel;

    AppState interpreter = App.settings;

    CentralDialogBase centralDialog = viewModel.getProgressDialog();

    if(centralDialog != null) {
      UiTask onReady = new UiTask(viewModel, 2);
      DispatchRunnable applier = new DispatchRunnable(7, centralDialog, onReady);
      centralDialog.handleEvent(applier);
    } else {
      viewModel.onReady();
    }

    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return (Continuation) (new ConnectionRequestLambda(this.viewModel, continuation));
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    ConnectionRequestLambda lambda = (ConnectionRequestLambda)
      create((CoroutineScope) scope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }
}
