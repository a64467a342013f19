package app.connect

import app.status.ProgressStatus
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.connect.ConnectionActivity
import kotlinx.coroutines.CoroutineScope
import app.devices.DeviceEntry
import app.utils.AppHelpers
import com.bravovik.remoteforrca.adapters.smart.TvSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.dialogs.ActionHandler
import w.m_2
import xg.p_2

suspend fun CoroutineScope.wakeUpCoroutine(viewModel: ConnectionViewModel) {
    // Returns quietly when no listener is attached; a listener that isn't a ConnectionActivity
    // fails the cast.
    val context = (viewModel.listener ?: return) as ConnectionActivity
    if (App.config == null) return
    // Stops before posting any status if the scope check fails, so the UI never shows "connecting"
    // needlessly.
    if (!p_2.E(this)) return
    // The magic packet goes to the TV on the adapter's port; once it is up, the connection is tried again.
    val mac = (App.config as? DeviceEntry)?.macAddress ?: return
    val connectingText = context.getString(R.string.connecting)
    viewModel.status.postValue(ProgressStatus(connectingText))

    // Assumes currAdapterIdx is within smartAdapters; an out-of-range index throws here.
    val device = viewModel.smartAdapters[viewModel.currAdapterIdx]
    m_2.c(device)
    val ip = App.config!!.ipAddress
    withContext(Dispatchers.IO) { AppHelpers.sendWakeOnLan(mac, ip, TvSettings.port()) }
    for (left in WAKE_UP_SECONDS downTo 1) {
        ActionHandler(4, viewModel, context).onProgress(left)
        delay(1000)
    }
    viewModel.connect(false)
}

/** How long a woken TV gets before the connection is tried again. */
const val WAKE_UP_SECONDS = 2
