package com.bravovik.remoteforrca.ads.inapp

import kotlin.jvm.internal.u_2

import billing.PurchasesQueryResult

class PurchasesListCallback(val handler: Any?) {
    fun onPurchasesFetched(billingResult: PurchasesQueryResult?, purchases: List<*>?) {
        // The cast throws ClassCastException if the handler is neither null nor a u_2.
        InAppPurchasesManager.FetchPurchasesList2.deliverPurchasesList(handler as u_2?, billingResult, purchases)
    }
}
