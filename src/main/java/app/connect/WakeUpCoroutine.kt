package app.connect

import app.status.ProgressStatus
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.connect.ConnectionActivity
import kotlinx.coroutines.CoroutineScope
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
    val connectingText = context.getString(R.string.connecting)
    viewModel.status.postValue(ProgressStatus(connectingText))

    // Assumes currAdapterIdx is within smartAdapters; an out-of-range index throws here.
    val device = viewModel.smartAdapters[viewModel.currAdapterIdx]
    m_2.c(device)
    // Always throws after handing the device off, so callers never see a normal return.
    throw NullPointerException()
}
