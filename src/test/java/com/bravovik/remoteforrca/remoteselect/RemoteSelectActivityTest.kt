/*
 * Checks RemoteSelectActivity: its question mark opens FormActivity, and tapping the thumbnail
 * tagged 1, once both thumbnails have loaded, records slim_box as the last used remote and opens
 * OnlineContainerIRActivity.
 */
package com.bravovik.remoteforrca.remoteselect

import android.os.Looper
import android.view.View
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.form.FormActivity
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteSelectActivityTest {

    @Test
    fun requestOpensTheFormAndATappedRemoteOpensItsRemoteScreen() {
        val activity = Robolectric.buildActivity(RemoteSelectActivity::class.java).setup().get()
        activity.tvQuestionMark.performClick()
        assertEquals(FormActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val list = activity.remotesRV
        // Thumbnails load off the main thread, so this polls up to 150 times, idling the looper
        // and sleeping 20 ms; once two thumbnails exist, the remaining iterations only idle the
        // looper without sleeping.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.remoteSelectAdapter!!.thumbnails.size == 2) return@repeat
            Thread.sleep(20)
        }
        (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.imageView)!! }
            .first { it.tag == 1 }.performClick()
        assertEquals("slim_box", App.settings.getString("last_used_remote_name", null))
        assertEquals(OnlineContainerIRActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
