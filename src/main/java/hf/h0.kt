/*
 * Navigation helper from the connection screen to the smart container.
 */
package hf

import android.content.Intent
import com.bravovik.remoteforrca.connect.ConnectionActivity
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity

/** Connection helpers. */
object h0 {
    /** Opens the smart container over this screen and closes it (AppHelpers.launchSmartContainer). */
    @JvmStatic
    fun G(activity: ConnectionActivity) {
        val intent = Intent(activity, SmartOnlineContainerActivity::class.java)
        // If a container is already in the task, screens above it close and it is reused.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
        // Back then cannot return here.
        activity.finish()
    }
}
