package app.dialog

import android.app.Activity
import app.dialogs.CentralChoiceDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The disconnect popup's body (DisconnectPopupCoroutine) as a suspend block. */
fun disconnectPopupCoroutine(activity: Activity): suspend CoroutineScope.() -> CentralChoiceDialog = {
    suspendCoroutineUninterceptedOrReturn { continuation -> DisconnectPopupCoroutine(activity, null).invoke(this, continuation) }
}
