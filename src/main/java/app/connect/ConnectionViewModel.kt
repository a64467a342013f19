/*
 * Runs a connection attempt to App.config and reports it through status, the text shown, and
 * events, the screen state. connect tries the adapters in list order off the main thread and
 * handles only failure; a success is picked up when that adapter's status reaches the shared
 * observer.
 */
package app.connect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remote.core.DispatchingObserver
import app.status.ConnectedStatus
import app.status.ConnectionStatus
import app.status.FailedStatus
import app.status.ProgressStatus
import app.devices.DeviceEntry
import app.storage.DeviceStore
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.adapters.smart.SmartAdapter
import com.bravovik.remoteforrca.adapters.smart.SmartConnection
import com.bravovik.remoteforrca.adapters.smart.TvRefusedException
import com.bravovik.remoteforrca.connect.ConnectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import states.InputType
import states.TimeSpan
import status.EventFailed
import status.EventIdle
import status.EventWaiting
import status.FullEventStatus

/**
 * Connects to App.config through the smart adapters, one after another. Each adapter's status is
 * relayed by DispatchingObserver kind 1: AdapterConnected calls onConnected and posts EventDone.
 */
class ConnectionViewModel : ViewModel() {
    val status = MutableLiveData<ConnectionStatus>()

    @JvmField
    val events = MutableLiveData<FullEventStatus>(EventIdle)

    /** The ConnectionActivity shown for this attempt. */
    var listener: Any? = null
    val smartAdapters: ArrayList<SmartAdapter> = SmartAdapter.all()
    /**
     * Written by connect for each adapter it tries, and read by onConnected to pick the adapter
     * that succeeded.
     */
    var currAdapterIdx = 0
    private val adapterObserver = DispatchingObserver(this, 1)

    init {
        smartAdapters.forEach { it.status.observeForever(adapterObserver) }
    }

    /**
     * Must be called on the main thread, since status and events are set with setValue. It returns
     * at once when no ConnectionActivity is attached or App.config is null.
     */
    suspend fun connect(wake: Boolean = true) {
        val activity = listener as? ConnectionActivity ?: return
        val device = App.config ?: return
        status.value = ProgressStatus(activity.getString(R.string.connecting))
        events.value = EventWaiting
        // the last attempt's outcome took the screen's events observer off; this one's needs it again
        events.observe(activity, activity.eventObserver)
        val phoneName = App.settings.getString("unique_device_name", null) ?: "phone"
        val error = withContext(Dispatchers.IO) {
            var last: Exception? = null
            for (idx in smartAdapters.indices) {
                currAdapterIdx = idx
                try {
                    smartAdapters[idx].connect(device, phoneName)
                    // Success ends connect here; the connected state is set later by onConnected.
                    return@withContext null
                } catch (e: Exception) {
                    last = e
                    // Example: if the first adapter throws an IOException and the second a
                    // TvRefusedException, the third is never tried and the refused text is shown
                    // without a wake attempt.
                    if (e is TvRefusedException) break
                }
            }
            last
        } ?: return
        // A TV with a MAC that does not answer may be asleep: it is woken and tried once more.
        if (wake && error !is TvRefusedException && (device as? DeviceEntry)?.macAddress != null) return coroutineScope { wakeUpCoroutine(this@ConnectionViewModel) }
        status.value = FailedStatus(
            activity.getString(if (error is TvRefusedException) R.string.connection_refused else R.string.connection_failed)
        )
        events.value = EventFailed
    }

    /** The connected TV becomes the current one: saved to my devices, SMART mode, its connection in App. */
    fun onConnected() {
        val connection = smartAdapters[currAdapterIdx].connection ?: return
        (App.analytics as? SmartConnection)?.takeIf { it !== connection }?.close()
        App.analytics = connection
        App.config = connection.device
        App.connectedDevice = connection.device
        DeviceStore.save(connection.device)
        TimeSpan.setStartupState(InputType.SMART)
        status.value = ConnectedStatus
    }

    override fun onCleared() {
        // observeForever is tied to no lifecycle, so without this removal the adapters would keep
        // this view model alive.
        smartAdapters.forEach { it.status.removeObserver(adapterObserver) }
    }
}
