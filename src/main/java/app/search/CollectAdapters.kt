package app.search

import android.content.Context
import com.bravovik.remoteforrca.adapters.smart.SmartAdapter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The adapters a search walks, made once per view model by SearchDevicesCoroutine. */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.collectAdapters(viewModel: SearchViewModel, context: Context): List<SmartAdapter> =
    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> SearchDevicesCoroutine(viewModel, context, null).invoke(this, cont) } as List<SmartAdapter>
