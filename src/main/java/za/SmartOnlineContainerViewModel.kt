/*
 * Follows the connection held in App.analytics, but only when that connection is a
 * SmartConnection. startServices subscribes once to its adapter's status, and destroy,
 * clearServices and onCleared all undo that subscription. reconnect opens a new link on the IO
 * dispatcher, but only when the current one reports broken. connectionState records the outcome of
 * the last reconnect: ConnectionBlocked on failure, ConnectionOpen on success. The observed field
 * stops a second subscription, and the reconnecting flag turns away overlapping attempts.
 */
package za

import androidx.lifecycle.MutableLiveData
import app.remote.core.DispatchingObserver
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.SmartAdapter
import com.bravovik.remoteforrca.adapters.smart.SmartConnection
import container.ContainerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import status.AdapterStarting
import status.ServiceProgress
import status.ServiceStatus
import y7.ConnectionBlocked
import y7.ConnectionOpen
import y7.ConnectionState

/**
 * The smart container's services: while the screen observes liveData, the connected TV's adapter is
 * observed (DispatchingObserver's default kind), and a lost TV is reconnected.
 */
class SmartOnlineContainerViewModel : ContainerViewModel() {
    val liveData: MutableLiveData<ServiceStatus>
        get() = serviceStatus
    var connectionState: ConnectionState = ConnectionOpen
    private val adapterObserver = DispatchingObserver(this, 5)
    private var observed: SmartAdapter? = null
    private var reconnecting = false

    override fun startServices() {
        val connection = App.analytics as? SmartConnection ?: return
        // A second start while one adapter is already observed does nothing, so this view model
        // never subscribes the observer twice.
        if (observed != null) return
        lastReportedStatus = AdapterStarting
        observed = connection.adapter
        connection.adapter.status.observeForever(adapterObserver)
    }

    /** The services stop with the screen. */
    fun destroy() {
        // Calling this again, or before any start, does nothing, because observed is null then.
        observed?.status?.removeObserver(adapterObserver)
        observed = null
    }

    fun clearServices() = destroy()

    /** A key did not reach the TV: connect again, and tell the user once it is back. */
    suspend fun handleConnectionBlockedState() {
        userError = true
        reconnect()
    }

    override suspend fun reconnect(): Boolean {
        val connection = App.analytics as? SmartConnection ?: return false
        // The failed send and the lost-link report both ask: only a link that broke is opened again.
        if (reconnecting || !connection.broken) return false
        reconnecting = true
        // The screen is given a progress status for as long as the new link is being opened.
        serviceStatus.value = ServiceProgress(null, -1f)
        // The phone's name comes from the unique_device_name setting and falls back to "phone"
        // when that setting is absent.
        val phoneName = App.settings.getString("unique_device_name", null) ?: "phone"
        val reopened = withContext(Dispatchers.IO) {
            // Any exception from connect turns into null, so a failed reopen ends as
            // ConnectionBlocked instead of propagating.
            runCatching { connection.adapter.connect(connection.device, phoneName) }.getOrNull()
        }
        // The flag is cleared before the result is checked, so a later call can try again after a
        // failure.
        reconnecting = false
        if (reopened == null) {
            connectionState = ConnectionBlocked
            return false
        }
        // The old connection is closed only once a new one exists; the new one then replaces it in
        // App.analytics.
        connection.close()
        App.analytics = reopened
        connectionState = ConnectionOpen
        return true
    }

    override fun onCleared() = destroy()
}
