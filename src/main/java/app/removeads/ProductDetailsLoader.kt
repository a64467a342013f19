/*
 * Refreshes the remove-ads purchase check, then asks the billing library for the single in-app
 * product. It stores the returned details in the activity, and shows either a not-purchased status
 * with the price or a server-error status. Only the purchase check moves to the IO dispatcher; the
 * query and the status updates run on the caller's dispatcher. BuyProductAction later reads the
 * productDetailsList stored here.
 */
package app.removeads

import app.store.DeviceStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.ads.inapp.InAppPurchasesManager
import com.bravovik.remoteforrca.removeads.RemoveAdsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductDetailsLoader(private val activity: RemoveAdsActivity) {

    suspend fun load() {
        val productId = activity.getString(R.string.no_ads_product_id)

        DeviceStore.SettingsGroup.getPurchaseChecker().apply {
            // The check finishes before the product query starts, because withContext suspends
            // until it returns.
            withContext(Dispatchers.IO) {
                checkNoAdsPurchase(activity, activity.getString(R.string.no_ads_product_id), true)
            }
        }
        val productList =
            listOf(
                QueryProductDetailsParams.Product.newBuilder().apply {
                    setProductId(productId)
                    setProductType(BillingClient.ProductType.INAPP)
                }.build()
            )

        val billingClient = InAppPurchasesManager.getInstance(activity)
        val productDetailsResult = billingClient.fetchProductsDetails(productList)
        // Response code 0 is BillingResponseCode.OK; any other code takes the server-error branch.
        if (productDetailsResult.first.responseCode == 0) {
            // The list is stored even when it is null or lacks the product; in that case a later
            // buy attempt simply returns.
            activity.productDetailsList = productDetailsResult.second
            // If the list is null or has no matching product, no status is set on success.
            productDetailsResult.second?.let { productDetailsList ->

                productDetailsList.find { product -> product.productId == productId }
                    ?.let { productDetail ->

                        val productDetailsInfo = productDetail.oneTimePurchaseOfferDetails!!
                        val productState = productDetailsInfo.formattedPrice

                        // For example, a formatted price of "1,99 €" gives the description
                        // followed by " [1,99 €]".
                        val msg =
                            activity.getString(R.string.remove_ads_status_did_not_purchase_description) +
                                    " [${productState}]"
                        activity.apply {
                            setStatus(
                                PurchaseFeature.REMOVE_ADS_1,
                                msg,
                                getString(R.string.remove_ads_status_did_not_purchase_btn)
                            )
                        }
                    }

            }
        } else {
            val msg =
                activity.getString(R.string.remove_ads_status_server_error_description)
            activity.apply {
                setStatus(PurchaseFeature.REMOVE_ADS_4, msg, getString(R.string.remove_ads_status_server_error_btn))
            }
        }
    }
}
