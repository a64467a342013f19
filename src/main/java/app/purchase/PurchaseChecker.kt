/*
 * A process-wide singleton that records whether the purchase check has run and hands the check
 * itself, with itself as host, to CheckNoAdsPurchaseCoroutine.
 */
package app.purchase

import android.content.Context

/** The no-ads purchase check (DialogFactory.purchases(), DeviceStore.SettingsGroup.getPurchaseChecker()). */
object PurchaseChecker : RecycleViewCallbackType {
    /**
     * Volatile, so a write from one thread is seen by all others.
     */
    @Volatile
    override var purchaseChecked = false

    /** Asks the store and stores is_no_ads_purchased; returns the stored flag. */
    suspend fun checkNoAdsPurchase(context: Context, productId: String, checkOnline: Boolean): Any =
        CheckNoAdsPurchaseCoroutine(this, context, productId, checkOnline).run()
}
