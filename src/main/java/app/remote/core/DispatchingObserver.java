/*
 * Routes LiveData updates to one of several screens or view models, with `kind` choosing both the
 * expected value type and the cast applied to `target`. Kind 0 handles ClientStatus for a
 * BaseRemoteFragment. Kind 1 handles AdapterStatus for a ConnectionViewModel. Kind 2 handles
 * FullEventStatus for a ConnectionActivity. Kind 3 handles ServiceStatus for a
 * SmartOnlineContainerActivity. Every other kind handles AdapterStatus for a ContainerViewModel.
 * The pieces chain: kind 1 posts EventDone into the view model's `events`, which a kind 2 observer
 * turns into finishing the connection. The default kind posts ServiceConnected, which kind 3 turns
 * into overlay and coroutine work.
 */
package app.remote.core;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.connect.ConnectionViewModel;
import app.connect.ReconnectLambda;

import app.dialogs.AbstractDialogView;

import app.prefs.AppState;

import client.ClientStatus;
import client.ClientStatuses;

import util.Checks;

import com.bravovik.remoteforrca.App;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.connect.ConnectionActivity;
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity;

import container.ConnectedLambda;
import container.ContainerViewModel;
import container.ReconnectStatusLambda;
import container.SearchQueryLambda;

import kotlinx.coroutines.Dispatchers;

import launcher.AnimUtils;

import overlay.OverlayView;

import kotlinx.coroutines.CoroutineScope;

import status.AdapterConnected;
import status.AdapterDisconnected;
import status.AdapterStarting;
import status.AdapterStatus;
import status.EventDone;
import status.EventFailed;
import status.EventIdle;
import status.EventProgress;
import status.EventReconnect;
import status.EventWaiting;
import status.FullEventStatus;
import status.ServiceConnected;
import status.ServiceProgress;
import status.ServiceStatus;

public final class DispatchingObserver implements Observer {

  /**
   * The casts are unchecked, so a target whose type does not match `kind` fails with
   * ClassCastException on the first update.
   */
  public final Object target;
  public final int kind;

  public DispatchingObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Handles kind 1 with a ConnectionViewModel target; any other kind reaching here is treated as a
   * ContainerViewModel target.
   */
  public final void onStatusChanged(AdapterStatus status) {
    switch(kind) {
      case 1:
        {
          Checks.checkNotNullParameter(status, "it");

          if(status instanceof AdapterStarting) {
            System.out.println("Starting");
          } else if(status instanceof AdapterConnected) {
            ConnectionViewModel ap = (ConnectionViewModel)this.target;

            System.out.println("Adapter: Connected");
            // The view model's `onConnected` runs before EventDone is posted. `postValue` delivers
            // later on the main thread, so observers of `events` see the view model already
            // updated.
            ap.onConnected();
            ap.events.postValue(EventDone.INSTANCE);
          } else if(status instanceof AdapterDisconnected) {
            System.out.println("Adapter: Disconnected");
          } else {
            // Any AdapterStatus subtype not listed above is rejected here rather than ignored.
            throw new RuntimeException("What is this status? " + status);
          }
          return;
        }
      default:
        Checks.checkNotNullParameter(status, "it");

        if(status instanceof AdapterConnected) {
          ContainerViewModel vm = (ContainerViewModel)this.target;
          AdapterStatus old = vm.lastReportedStatus;

          // `lastReportedStatus` must be set before the first AdapterConnected arrives; a null
          // value throws the uninitialized-property exception.
          if(old==null) {
            Checks.throwUninitializedPropertyAccessException("lastReportedStatus");
            throw null;

          } else if(!Checks.areEqual(old, status)) {
            vm.lastReportedStatus = AdapterConnected.INSTANCE;

            // The flag is read into ServiceConnected before it is cleared, so one user error is
            // reported once and then reset.
            boolean isUserError = vm.userError;
            ServiceConnected connected = new ServiceConnected(isUserError);
            vm.serviceStatus.postValue(connected);

            if (vm.userError) {
              vm.userError = false;
            }
          }

        } else if(status instanceof AdapterDisconnected) {
          ContainerViewModel vm = (ContainerViewModel)this.target;

          AdapterDisconnected disconnected = AdapterDisconnected.INSTANCE;
          // Recording the disconnect makes the next AdapterConnected count as a change. The
          // reconnect coroutine runs on the main dispatcher in the view model's scope. Statuses
          // other than connected and disconnected are ignored on this path.
          vm.lastReportedStatus = disconnected;

          CoroutineScope context = ViewModelKt.getViewModelScope(vm);
          AnimUtils.launch(context, Dispatchers.getMain(), new ReconnectStatusLambda(vm, null), 2);
        }
    }
  }

  @Override
  public final void onChanged(Object value) {
    switch(kind) {
      case 0:
        {
          ClientStatus status = (ClientStatus) value;
          Checks.checkNotNullParameter(status, "connectionStatus");

          // IDLE and any status other than NO_CLIENT or READY cause no action.
          if(Checks.areEqual(status, ClientStatuses.IDLE)) {
            // nothing to do
          } else if(Checks.areEqual(status, ClientStatuses.NO_CLIENT)) {
            BaseRemoteFragment ac = (BaseRemoteFragment) this.target;
            Context context = ac.getContext();
            // The error is raised only while the fragment has a context; when it is detached, the
            // NO_CLIENT report is dropped.
            if (context != null) {
              Exception ex = new Exception(context.getString(R.string.error_no_client));
              ac.onError(ex);
            }
          } else if(Checks.areEqual(status, ClientStatuses.READY)) {
            BaseRemoteFragment ac = (BaseRemoteFragment) this.target;

            LifecycleCoroutineScope context = LifecycleOwnerKt.getLifecycleScope(ac);
            // The READY follow-up runs in the fragment's lifecycle scope, so it stops with that
            // lifecycle.
            AnimUtils.launch(context, Dispatchers.getMain(), new ConnectionRequestLambda(ac, null), 2);
          }
          break;
        }
      case 1:
        {
          onStatusChanged((AdapterStatus) value);
          break;
        }
      case 2:
        {
          FullEventStatus status = (FullEventStatus) value;
          Checks.checkNotNullParameter(status, "it");

          if(status instanceof EventIdle) {
            // ignore...
          } else if(status instanceof EventWaiting) {
            // ignore...
          } else if(status instanceof EventDone) {

            ConnectionActivity ap = (ConnectionActivity)this.target;

            // The observer is detached before finishing, so no later event reaches the activity
            // after its connection is finished.
            ap.getViewModel().events.removeObserver(ap.eventObserver);
            AppState interpreter = App.settings;
            ap.finishConnection(null, null, null);
          } else if(status instanceof EventProgress) {
            ConnectionActivity ap = (ConnectionActivity)this.target;

            EventProgress fd = (EventProgress)status;
            ap.showProgress(fd.stage, fd.progress);
          } else if(status instanceof EventReconnect) {

            ConnectionActivity ap = (ConnectionActivity)this.target;

            LifecycleCoroutineScope context = LifecycleOwnerKt.getLifecycleScope(ap);
            AnimUtils.launch(context, Dispatchers.getMain(), new ReconnectLambda(ap, null), 2);
          } else if(status instanceof EventFailed) {

            ConnectionActivity ap = (ConnectionActivity)this.target;

            // A failure takes the same exit as success: the observer is detached and the
            // connection is finished with no arguments.
            ap.getViewModel().events.removeObserver(ap.eventObserver);
            ap.finishConnection(null, null, null);
          } else {
            // Unknown event types are rejected rather than ignored.
            throw new RuntimeException("What is this full event status? " + status);
          }
          break;
        }
      case 3:
        {
          ServiceStatus status = (ServiceStatus) value;
          Checks.checkNotNullParameter(status, "it");

          if(status instanceof ServiceConnected) {
            SmartOnlineContainerActivity ac = (SmartOnlineContainerActivity)this.target;

            OverlayView p = ac.getOverlay();
            // The overlay is dismissed only if one is currently present.
            if(p!=null) {
              OverlayView.dismiss(p, false, null, 3);
            }

            // The connected flag is set before either coroutine is launched. A pending search
            // query is replayed only when one exists, and it is launched ahead of the
            // ConnectedLambda.
            ac.state.isConnected = true;
            if(ac.searchQuery!=null) {
              LifecycleCoroutineScope context = LifecycleOwnerKt.getLifecycleScope(ac);
              AnimUtils.launch(context, Dispatchers.getMain(), new SearchQueryLambda(ac, null), 2);
            }
            LifecycleCoroutineScope context = LifecycleOwnerKt.getLifecycleScope(ac);
            AnimUtils.launch(context, Dispatchers.getMain(), new ConnectedLambda(ac, (ServiceConnected) status, null), 2);

          } else if(status instanceof ServiceProgress) {

            SmartOnlineContainerActivity ac = (SmartOnlineContainerActivity)this.target;

            OverlayView p_dif = ac.getOverlay();

            AbstractDialogView p = null;
            // Progress is shown only when the overlay is an AbstractDialogView; other overlays, or
            // none at all, leave the update unshown.
            if(p_dif instanceof AbstractDialogView) {
              p = (AbstractDialogView)p_dif;
            }

            if(p!=null) {
              ServiceProgress r = (ServiceProgress)status;
              p.showStatus(r.stage, r.progress);
            }
          } else {
            // Service statuses other than connected or progress are only logged.
            String str = "NOTICE:!!! GOT CONNECTION STATUS: " + status;
            System.out.println(str);
          }
          break;
        }
      default:
        onStatusChanged((AdapterStatus) value);
    }
  }
}
