/*
 * Looks up a fragment's command dispatcher. navigateBack has an empty body, so calling it any
 * number of times has no effect.
 */
package app.utils

import androidx.fragment.app.Fragment

/** Host lookups for the touch pad screen. */
object AnimUtils {
    @JvmStatic
    fun getHost(fragment: Fragment) = oh.findCommandDispatcher(fragment)

    /** Called by the host each time the tab is shown (RemoteSession.dispose); it holds nothing to give back. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
    }
}
