/*
 * Checks that PurchaseChecker.checkNoAdsPurchase returns false when the store gives no answer,
 * even though is_no_ads_purchased was stored as true, and that it sets purchaseChecked.
 */
package app.purchase

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseCheckerTest {
    @Test
    fun unreachableStoreReadsAsNotPurchased() {
        val app = RuntimeEnvironment.getApplication()
        App.settings.putBoolean("is_no_ads_purchased", true)
        // The check runs on Dispatchers.IO, so this thread stays free to idle the main looper
        // while the check waits.
        val check = CoroutineScope(Dispatchers.IO).async {
            PurchaseChecker.checkNoAdsPurchase(app, app.getString(R.string.no_ads_product_id), true)
        }
        // Idling every 10 ms runs whatever the check posts to the main thread. There is no time
        // limit, so a check that never completes blocks the test.
        while (!check.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(false, check.getCompleted())
        assertTrue(PurchaseChecker.purchaseChecked)
    }
}
