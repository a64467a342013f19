package app.remote.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.connect.ConnectionViewModel
import app.connect.ReconnectLambda
import com.bravovik.remoteforrca.connect.ConnectionActivity
import container.ContainerViewModel
import container.ReconnectStatusLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import status.AdapterConnected
import status.AdapterDisconnected
import status.AdapterStarting
import status.AdapterStatus
import status.EventDone
import status.EventFailed
import status.EventIdle
import status.EventProgress
import status.EventReconnect
import status.EventWaiting
import status.FullEventStatus
import status.ServiceConnected
import status.ServiceProgress
import status.ServiceStatus
import app.dialogs.AbstractDialogView
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import container.ConnectedLambda
import container.SearchQueryLambda
import overlay.OverlayView

/**
 * INTERIM stand-in for app/remote/core/DispatchingObserver.java while that file is left out (its
 * kind 0 needs the cast screens' BaseRemoteFragment). Whoever brings DispatchingObserver.java in
 * deletes this file. Kinds 1 (ConnectionViewModel), 2 (ConnectionActivity), 3
 * (SmartOnlineContainerActivity) and the default (ContainerViewModel) are here, as in that file.
 */
class DispatchingObserver(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {

    fun onStatusChanged(status: AdapterStatus) {
        when (kind) {
            1 -> when (status) {
                is AdapterStarting -> println("Starting")
                is AdapterConnected -> {
                    val ap = target as ConnectionViewModel
                    println("Adapter: Connected")
                    ap.onConnected()
                    ap.events.postValue(EventDone)
                }
                is AdapterDisconnected -> println("Adapter: Disconnected")
            }
            else -> if (status is AdapterConnected) {
                val vm = target as ContainerViewModel
                val old = vm.lastReportedStatus ?: throw UninitializedPropertyAccessException("lastReportedStatus")
                if (old != status) {
                    vm.lastReportedStatus = AdapterConnected
                    vm.serviceStatus.postValue(ServiceConnected(vm.userError))
                    if (vm.userError) vm.userError = false
                }
            } else if (status is AdapterDisconnected) {
                val vm = target as ContainerViewModel
                vm.lastReportedStatus = AdapterDisconnected
                vm.viewModelScope.launch(Dispatchers.Main) { ReconnectStatusLambda(vm, null).invoke(this) }
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val ap = target as ConnectionActivity
                when (val event = value as FullEventStatus) {
                    is EventIdle, is EventWaiting -> {}
                    is EventDone, is EventFailed -> {
                        // The observer is removed before finishing so no later event reaches an
                        // activity that is closing.
                        ap.viewModel.events.removeObserver(ap.eventObserver)
                        ap.finishConnection(null, null, null)
                    }
                    is EventProgress -> ap.showProgress(event.stage, event.progress)
                    is EventReconnect -> (ap as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) { ReconnectLambda(ap, null).invoke(this) }
                }
            }
            3 -> {
                val ac = target as SmartOnlineContainerActivity
                when (val status = value as ServiceStatus) {
                    is ServiceConnected -> {
                        ac.getOverlay()?.let { OverlayView.dismiss(it, false, null, 3) }
                        // Set before the coroutines start so the pending search and the connected
                        // handler both see the connected state.
                        ac.state.isConnected = true
                        if (ac.searchQuery != null) ac.lifecycleScope.launch(Dispatchers.Main) { SearchQueryLambda(ac, null).invoke(this) }
                        ac.lifecycleScope.launch(Dispatchers.Main) { ConnectedLambda(ac, status, null).invoke(this) }
                    }
                    is ServiceProgress -> (ac.getOverlay() as? AbstractDialogView)?.showStatus(status.stage, status.progress)
                    else -> println("NOTICE:!!! GOT CONNECTION STATUS: $status")
                }
            }
            else -> onStatusChanged(value as AdapterStatus)
        }
    }
}
