/*
 * Shows whether ads have been removed and drives the purchase. reloadStatus hides the button,
 * loads the product details in a main-thread coroutine and shows the purchased state when the
 * stored is_no_ads_purchased flag is set; setStatus fills the texts and shows the button again.
 * onPurchaseResult stores the flag on success, so later reloads also report the purchase.
 */
package com.bravovik.remoteforrca.removeads

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.bindings.RemoveAdsBinding
import app.color.ClickAlphaTouchListener
import app.removeads.PurchaseFeature
import app.removeads.ProductDetailsLoader
import app.removeads.RemoveAdsClickAction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.ads.inapp.InAppPurchaseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.PreferenceUtils

/** Remove ads: the price when the store answers, buy, reload, support. */
class RemoveAdsActivity : AppCompatActivity(), InAppPurchaseCallback {
    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    lateinit var binding: RemoveAdsBinding
    var productDetailsList: List<ProductDetails>? = null
    var tapCount = 0
    var headerView: View? = null
    var status: PurchaseFeature? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RemoveAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        headerView = binding.headerView
        binding.illuIV.tag = 0
        // The picture and the main button share RemoveAdsClickAction, told apart by the second
        // argument: 0 for the picture, 1 for the button, whose action goes through
        // ClickAlphaTouchListener.
        binding.illuIV.setOnClickListener { RemoveAdsClickAction(this, 0).invoke(it) }
        binding.mainBtn.setOnTouchListener(ClickAlphaTouchListener(RemoveAdsClickAction(this, 1)))
        reloadStatus()
    }

    fun setStatus(feature: PurchaseFeature, description: String, button: String) {
        status = feature
        binding.descriptionTV.text = description
        binding.mainBtnTV.text = button
        // Only REMOVE_ADS_3 gets the purchased status text; every other feature, such as the
        // REMOVE_ADS_2 of a failed buy, shows not purchased.
        binding.statusTv.setText(if (feature == PurchaseFeature.REMOVE_ADS_3) R.string.remove_ads_status_purchased else R.string.remove_ads_status_not_purchased)
        binding.mainBtn.visibility = View.VISIBLE
    }

    /** Asks the store again: the purchase check, then the product and its price. */
    fun reloadStatus() {
        binding.statusTv.setText(R.string.startup_identifying_purchases)
        // INVISIBLE rather than GONE keeps the button's space in the layout while the store
        // answers; setStatus makes it visible again.
        binding.mainBtn.visibility = View.INVISIBLE
        lifecycleScope.launch(Dispatchers.Main) {
            ProductDetailsLoader(this@RemoveAdsActivity).load()
            // The flag is read after load() returns on this coroutine; when it is set,
            // showPurchased replaces the status text.
            if (PreferenceUtils.get(App.settings, "is_no_ads_purchased")) showPurchased()
        }
    }

    private fun showPurchased() = setStatus(PurchaseFeature.REMOVE_ADS_3, getString(R.string.remove_ads_status_purchased_description), getString(R.string.remove_ads_status_purchased_btn))

    /** The store's answer to a buy (on its own thread); only an acknowledged purchase counts. */
    override fun onPurchaseResult(responseCode: Int, purchases: Purchase?) {
        runOnUiThread {
            // Success needs all three: an OK response, a purchase object and the PURCHASED state;
            // a cancelled buy, an error code, a null purchase or a PENDING purchase all fall to
            // the failure status.
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
                App.settings.putBoolean("is_no_ads_purchased", true)
                showPurchased()
            } else {
                setStatus(PurchaseFeature.REMOVE_ADS_2, getString(R.string.remove_ads_status_failed_description), getString(R.string.remove_ads_status_failed_btn))
            }
        }
    }
}
