/*
 * Keeps the last attached activity and opens the feedback form.
 */
package app.purchase

import android.app.Activity
import android.content.Intent
import com.bravovik.remoteforrca.form.FormActivity

/** Support for purchase problems: the feedback form. */
object SupportManager {
    private var host: Activity? = null

    fun attach(activity: Activity) {
        host = activity
    }

    fun show(activity: Activity) {
        activity.startActivity(Intent(activity, FormActivity::class.java))
        // Clears the attached activity after starting the form, whichever activity show was given.
        host = null
    }
}
