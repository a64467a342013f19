package app.remote.core

import com.bravovik.remoteforrca.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits one second, then reports to [host] that no adapter is available.
 */
class DelayedNoAdapterError(private val host: BaseRemoteFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Reports through host.getString, which needs the fragment attached; the launching
     * lifecycleScope cancels this delay if the fragment is destroyed first.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        val errorMsg = host.getString(R.string.error_no_adapter)
        host.onError(Exception(errorMsg))
    }
}
