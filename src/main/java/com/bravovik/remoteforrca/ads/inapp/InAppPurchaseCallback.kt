package com.bravovik.remoteforrca.ads.inapp

import com.android.billingclient.api.Purchase

/**
 * A null purchase can arrive together with any response code.
 */
interface InAppPurchaseCallback {

    /**
     * Called when a purchase result is available.
     *
     * @param responseCode The response code from the purchase.
     * @param purchases The purchase, may be null.
     */
    fun onPurchaseResult(responseCode: Int, purchases: Purchase?)
}
