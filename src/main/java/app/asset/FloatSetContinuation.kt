/*
 * Returns a coroutine block that passes the ref's element, read when the block runs rather than
 * when it is built, and the value to owner.updateStatus.
 */
package app.asset

import app.dialogs.CentralProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

fun floatSetContinuation(
    owner: CentralProgressDialog,
    setProgressAlpha: Ref.IntRef,
    value: Float,
): suspend CoroutineScope.() -> Unit = {
    owner.updateStatus(setProgressAlpha.element, value)
}
