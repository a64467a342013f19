/*
 * Wraps a Google Play BillingClient in a single shared instance that connects on demand, queries
 * product details and owned in-app purchases, launches purchase flows and acknowledges completed
 * purchases. Every suspend entry point goes through getConnectedBillingClient, which reuses a
 * ready client or starts a connection and suspends on a CompletableDeferred until the connection
 * listener answers. Purchase results arrive later in onPurchasesUpdated, which clears the purchase
 * cache and then either acknowledges each purchase or reports the failure to the callback stored
 * by buyProduct. The cached list and its fetched flag are shared by fetchPurchasesList,
 * isProductPurchased and onPurchasesUpdated. getInstance must run first, because init builds the
 * client that the other methods dereference with !!.
 */
package com.bravovik.remoteforrca.ads.inapp

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor means instances come only from getInstance, which also registers the
 * instance as the purchase-update listener through init.
 */
class InAppPurchasesManager private constructor() : PurchasesUpdatedListener {

    /**
     * Stays null until init runs; the methods dereference it with !!, so an instance that skipped
     * init throws on first use.
     */
    private var billingClient: BillingClient? = null
    /**
     * Assigned in buyProduct and read by onPurchasesUpdated and the acknowledgement completion, so
     * it must be set before any purchase update arrives.
     */
    private lateinit var callback: InAppPurchaseCallback
    /**
     * Becomes true only after a purchase query returned a non-null list; onPurchasesUpdated sets
     * it back to false so the next fetch queries again.
     */
    private var latestPurchasesFetched: Boolean = false
    /**
     * Holds the owned in-app purchases, and is only read as the cache while latestPurchasesFetched
     * is true.
     */
    private var latestPurchases: List<Purchase>? = null

    companion object {
        /**
         * The first call builds the client with its context; later calls ignore their context and
         * return the same instance.
         */
        fun getInstance(context: Context): InAppPurchasesManager {
            if (HOLDER.INSTANCE == null) {
                HOLDER.INSTANCE = InAppPurchasesManager()
                HOLDER.INSTANCE!!.init(context)
            }
            return HOLDER.INSTANCE!!
        }

        /** An acknowledgement ended: the purchase callback hears its outcome. */
        @JvmStatic
        fun deliverPurchaseResult(manager: InAppPurchasesManager, purchase: Purchase, billingResult: BillingResult) {
            manager.callback.onPurchaseResult(billingResult.responseCode, purchase)
        }
    }

    /**
     * Holds the single shared instance that getInstance creates and returns.
     */
    object HOLDER {
        var INSTANCE: InAppPurchasesManager? = null
    }

    object FetchPurchasesList2 {
        /**
         * Completes the handler with the list, cast unchecked to List<Purchase>; billingResult is
         * ignored, and a null handler makes the call do nothing.
         */
        fun deliverPurchasesList(handler: PurchasesHandler?, billingResult: BillingResult?, purchases: List<*>?) {
            @Suppress("UNCHECKED_CAST")
            handler?.complete(purchases as List<Purchase>?)
        }
    }

    private suspend fun getConnectedBillingClient(): BillingClient? {
        // get the latest billing client
        // if it's not ready, reconnect it and if still not ready, return null
        return withContext(Dispatchers.IO) {
            // A ready client is reused as is; only when it is not ready does this suspend on a new
            // connection attempt.
            if (billingClient!!.isReady) billingClient
            else if(connectBillingClient()) billingClient
            else null
        }
    }

    /**
     * Returns true only when setup finishes with response code OK; a disconnect or any other code
     * gives false.
     */
    private suspend fun connectBillingClient(): Boolean {
        return withContext(Dispatchers.IO) {
            // complete has no effect once the deferred is done, so a disconnect reported after a
            // successful setup cannot change the result already returned.
            val responseCompletable = CompletableDeferred<Boolean>()
            val responseListener = object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    responseCompletable.complete(false)
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        responseCompletable.complete(true)
                    } else {
                        responseCompletable.complete(false)
                    }
                }
            }
            billingClient!!.startConnection(responseListener)
            responseCompletable.await()
        }
    }

    /**
     * Buys a product
     *
     * @param activity - the activity to buy the product from
     * @param product - the product details
     * @param callback - receives the result of the purchase
     * @return false if the billing client couldn't be connected, true otherwise
     * */
    suspend fun buyProduct(
        activity: AppCompatActivity,
        product: ProductDetails,
        callback: InAppPurchaseCallback
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // When no connected client is available, this returns false before the callback is
            // stored, so the previous callback stays in place.
            val bc = getConnectedBillingClient() ?: return@withContext false
            // Stored because the outcome arrives later through onPurchasesUpdated and the
            // acknowledgement, not from launchBillingFlow.
            this@InAppPurchasesManager.callback = callback
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The BillingResult of launchBillingFlow is not inspected, so true only means the flow
            // was requested on a connected client.
            bc.launchBillingFlow(activity, billingFlowParams)
            true
        }
    }


    /**
     * Gives back the query's own result and list whatever the response code; without a connected
     * client it returns BILLING_UNAVAILABLE with an empty list and sends no query.
     */
    suspend fun fetchProductsDetails(productList: List<QueryProductDetailsParams.Product>):
            Pair<BillingResult, List<ProductDetails>> {
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>>>()
        val client = getConnectedBillingClient()
            ?: return Pair(
                BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
                    .setDebugMessage("")
                    .build(),
                ArrayList()
            )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // The listener completes the deferred, and the await below suspends until the query
        // answers.
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                deferred.complete(Pair(billingResult, productDetailsList))
            } else {
                deferred.complete(Pair(billingResult, productDetailsList))
            }
        }
        return deferred.await()
    }

    fun init(context: Context) {
        // Registering this instance as the listener routes the results of launched flows to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Returns the latest fetched purchases or fetches them if they are not fetched yet
     * */
    suspend fun fetchPurchasesList(): List<Purchase>? {
        return withContext(Dispatchers.IO) {
            // see if we already know and if we can return, return the known purchases
            if (latestPurchasesFetched) return@withContext latestPurchases
            // if not, try to fetch it and return an empty list if we fail to get the client
            val client = getConnectedBillingClient() ?: return@withContext ArrayList<Purchase>()
            // ok, fetch the purchases and return the result
            val pc = CompletableDeferred<List<Purchase>?>()
            // Only the "inapp" product type is queried, and the query's response code is ignored.
            client.queryPurchasesAsync("inapp") { _, purchases ->
                pc.complete(purchases)
            }
            latestPurchases = pc.await()
            // A null list leaves the flag false, so the next call queries again; an empty list
            // counts as fetched and is served from the cache afterwards.
            latestPurchasesFetched = latestPurchases != null
            latestPurchases
        }
    }

    /**
     * The callback hears the response code of the acknowledgement, so a successful purchase is
     * reported only after its acknowledgement completes.
     */
    private fun acknowledgePurchase(purchaseToken: String, purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient!!.acknowledgePurchase(params) { billingResult ->
            // finally, make the success callback call
            callback.onPurchaseResult(billingResult.responseCode, purchase)
        }
    }
    /**
     * Checks if a product is purchased
     *
     * @param productId the product id
     * @param forceCheck - if true, skips the check on the cached purchases and calls
     *                     fetchPurchasesList first
     * @return PurchasedResponse - the response if the product was purchased or not
     * */
    suspend fun isProductPurchased(productId: String, forceCheck: Boolean = false): ProductPurchasedStatus {
        // With forceCheck true and an empty cache, a successful fetch leads to a recursive call
        // with forceCheck false, which then takes the cache branch; a failed fetch gives
        // FAILED_TO_FETCH.
        return withContext(Dispatchers.IO) {
            if (!forceCheck && latestPurchasesFetched && latestPurchases != null) {
                // check if a purchase is exists for this product and was purchased
                latestPurchases!!.forEach { purchase ->
                    val purchasedProductIds = purchase.products
                    // if it does contain, check that the purchase isn't pending
                    if (purchasedProductIds.contains(productId) && purchase.purchaseState != Purchase.PurchaseState.PENDING){
                        // Every state other than PENDING counts, so a matching purchase in an
                        // unspecified state also returns PURCHASED.
                        return@withContext ProductPurchasedStatus.PURCHASED
                    }
                }
                // didn't find it, return false
                return@withContext ProductPurchasedStatus.DIDNT_PURCHASED
            } else {
                // fetch the purchases list (returns the cached list if it's already fetched)
                fetchPurchasesList()
                // was the fetching successful?
                if(latestPurchasesFetched) {
                    // yes! now, try to call this function again, but make it go to the first condition
                    // we don't want to force check again, because we already checked it
                    return@withContext isProductPurchased(productId, false)
                }
                else {
                    // it still failed. just return that it failed to fetch
                    return@withContext ProductPurchasedStatus.FAILED_TO_FETCH
                }

            }
        }
    }

    /**
     * PurchaseUpdatedListener callback
     * Called when the purchase is updated
     * From here, you can deliver the product to the user
     * */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        // first of all, we reset the latest purchases
        latestPurchasesFetched = false
        // if we got a positive response, acknowledge the purchases
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null){
            // Each purchase is acknowledged separately, so an update carrying two purchases
            // produces two callback calls, one as each acknowledgement completes.
            for (purchase in list){
                // acknowledge the purchase
                val purchaseToken = purchase.purchaseToken
                acknowledgePurchase(purchaseToken, purchase)
            }
        } else {
            // if we failed to buy the product, call the callback
            callback.onPurchaseResult(billingResult.responseCode, null)
        }

    }
}

/**
 * The same deferred type that fetchPurchasesList completes with the queried list;
 * deliverPurchasesList completes a handler of this type.
 */
typealias PurchasesHandler = CompletableDeferred<List<Purchase>?>
