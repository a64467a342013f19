/*
 * Checks whether productId is purchased, online when checkOnline is set, and stores the answer as
 * the "is_no_ads_purchased" preference. It then sets the fragment's purchaseChecked flag and
 * returns that preference read back from storage.
 */
package app.purchase

import android.content.Context
import com.google.android.gms.common.api.internal.a_2
import com.bravovik.remoteforrca.ads.inapp.InAppPurchasesManager
import com.bravovik.remoteforrca.ads.inapp.ProductPurchasedStatus
import app.prefs.PrefsStore as PreferencesStore
import utils.PreferenceUtils

class CheckNoAdsPurchaseCoroutine(
        private val fragment: RecycleViewCallbackType,
        private val context: Context,
        private val productId: String,
        private val checkOnline: Boolean) {

    suspend fun run(): Any {
        val iapManager = InAppPurchasesManager.getInstance(context)
        // Suspends until the manager answers; any status other than PURCHASED is stored as false.
        val status = iapManager.isProductPurchased(productId, checkOnline)
        (a_2.c() as PreferencesStore).putBoolean("is_no_ads_purchased", status == ProductPurchasedStatus.PURCHASED)
        // Set only after the preference has been written.
        fragment.purchaseChecked = true
        return PreferenceUtils.get(a_2.c(), "is_no_ads_purchased")
    }
}
