/*
 * Starts the purchase flow for the remove-ads product from details the activity has already
 * loaded, and shows a toast if the flow fails to launch.
 */
package app.removeads

import android.widget.Toast
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.ads.inapp.InAppPurchasesManager
import com.bravovik.remoteforrca.removeads.RemoveAdsActivity

class BuyProductAction(private val activity: RemoveAdsActivity) {
	suspend fun buy() {
		activity.apply {
			// Returns silently when the details are not loaded yet or do not contain the product
			// id.
			val productDetails = productDetailsList ?: return
			val product = productDetails.find {
				it.productId == getString(R.string.no_ads_product_id)
			} ?: return

			InAppPurchasesManager.getInstance(this)
				.buyProduct(this, product, this).let { isLaunchFlowSuccess ->
					if (!isLaunchFlowSuccess) {
						Toast.makeText(
							this,
							getString(R.string.no_ads_buy_error),
							Toast.LENGTH_SHORT
						).show()
					}
				}
		}
	}
}
