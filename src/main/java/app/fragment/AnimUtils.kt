/*
 * getRemoteListener forwards the fragment to oh.findCommandDispatcher and returns its result;
 * closeFragment accepts the fragment and does nothing.
 */
package app.fragment

import androidx.fragment.app.Fragment

/** Host lookups for the External TV screen. */
object AnimUtils {
    @JvmStatic
    fun getRemoteListener(fragment: Fragment) = oh.findCommandDispatcher(fragment)

    /** Called by the host each time the tab is shown (RemoteSession.dispose); it holds nothing to give back. */
    @JvmStatic
    fun closeFragment(fragment: Fragment) {
    }
}
