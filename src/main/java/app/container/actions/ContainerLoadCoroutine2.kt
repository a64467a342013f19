/*
 * Suspends while DisconnectPopupCoroutine runs on the main dispatcher, then passes the resulting
 * dialog to another call together with the activity.
 */
package app.container.actions

import app.dialog.DisconnectPopupCoroutine
import app.dialogs.CentralChoiceDialog
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Obtains a dialog on the main dispatcher and passes it on together with the activity.
 */
class ContainerLoadCoroutine2(private val activity: SmartOnlineContainerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast fits the coroutine object to the receiver block type that withContext expects,
        // and its result must be a CentralChoiceDialog.
        @Suppress("UNCHECKED_CAST")
        val dialog = withContext(Dispatchers.Main, DisconnectPopupCoroutine(activity, null) as suspend CoroutineScope.() -> Any?) as CentralChoiceDialog
        com.bumptech.glide.f_2.c0(activity, dialog)
    }
}
