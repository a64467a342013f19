/*
 * log writes a debug line tagged with the class's simple name, and purchases returns
 * PurchaseChecker itself.
 */
package utils

import android.util.Log
import app.purchase.PurchaseChecker

/** Start-up's log line and its purchase check. */
object DialogFactory {
    @JvmStatic
    fun log(source: Class<*>, message: String) {
        Log.d(source.simpleName, message)
    }

    @JvmStatic
    fun purchases() = PurchaseChecker
}
