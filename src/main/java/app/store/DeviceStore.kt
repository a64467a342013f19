/*
 * Makes PurchaseChecker and SupportManager reachable from Java as static calls on
 * DeviceStore.SettingsGroup.
 */
package app.store

import app.purchase.PurchaseChecker
import app.purchase.SupportManager

object DeviceStore {
    object SettingsGroup {
        @JvmStatic
        fun getPurchaseChecker() = PurchaseChecker

        @JvmStatic
        fun getSupportManager() = SupportManager
    }
}
