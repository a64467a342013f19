package app.store

import app.purchase.PurchaseChecker

object DeviceStore {
    object SettingsGroup {
        @JvmStatic
        fun getPurchaseChecker() = PurchaseChecker
    }
}
