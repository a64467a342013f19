/*
 * Forwards fetched purchases and their BillingResult, together with the stored handler, to
 * FetchPurchasesList2.deliverPurchasesList.
 */
package com.bravovik.remoteforrca.ads.inapp

import com.bravovik.remoteforrca.ads.inapp.PurchasesHandler as u_2

import com.android.billingclient.api.BillingResult as PurchasesQueryResult

class PurchasesListCallback(val handler: Any?) {
    fun onPurchasesFetched(billingResult: PurchasesQueryResult?, purchases: List<*>?) {
        // A null handler passes the cast; a non-null handler that is not a PurchasesHandler throws
        // ClassCastException.
        InAppPurchasesManager.FetchPurchasesList2.deliverPurchasesList(handler as u_2?, billingResult, purchases)
    }
}
