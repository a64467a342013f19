/*
 * Checks RemoveAdsActivity when the purchase store cannot be reached: the status ends as
 * REMOVE_ADS_4, the no-ads preference stays false, the not-purchased text is shown and the main
 * button opens FormActivity.
 */
package com.bravovik.remoteforrca.removeads

import android.os.Looper
import app.removeads.PurchaseFeature
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.form.FormActivity
import tv.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.PreferenceUtils

@RunWith(RobolectricTestRunner::class)
class RemoveAdsActivityTest {
    @Test
    fun unreachableStoreShowsUnpaidAndTheButtonOffersSupport() {
        val activity = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20000
        // The status arrives asynchronously, so the test idles the looper every 10 ms for up to 20
        // 000 ms until it is set.
        while (activity.status == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(PurchaseFeature.REMOVE_ADS_4, activity.status)
        assertEquals(false, PreferenceUtils.get(App.settings, "is_no_ads_purchased"))
        assertEquals(activity.getString(R.string.remove_ads_status_not_purchased), activity.binding.statusTv.text.toString())
        // With no purchase, the main button leads to the support form instead of a purchase.
        tap(activity.binding.mainBtn)
        assertEquals(FormActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
