/*
 * Static lookups from a fragment: its command dispatcher, its hosting activity, and a step the
 * host runs when it resumes the tab.
 */
package app.util

import androidx.fragment.app.Fragment

/** Host lookups for the top strip. */
object AnimUtils {
    @JvmStatic
    fun remoteFor(fragment: Fragment) = oh.findCommandDispatcher(fragment)

    /** The screen the fragment is shown on (the cast tab's host). */
    @JvmStatic
    fun adActivityOf(fragment: Fragment) = fragment.requireActivity()

    /** The host resumed the tab's screen: a keyboard left open by another screen goes away. */
    @JvmStatic
    fun releaseSession(fragment: Fragment) {
        // A detached fragment has a null activity, so the call is skipped.
        fragment.activity?.let { com.bumptech.glide.f_2.q(it) }
    }
}
