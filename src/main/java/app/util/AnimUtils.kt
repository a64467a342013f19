package app.util

import androidx.fragment.app.Fragment

/** Host lookups for the top strip. */
object AnimUtils {
    @JvmStatic
    fun remoteFor(fragment: Fragment) = oh.findCommandDispatcher(fragment)
}
