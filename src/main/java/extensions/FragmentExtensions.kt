/*
 * Java-callable helpers that reach a fragment's host activity; both return null or do nothing
 * while the fragment has no activity.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentExtensions {
    @JvmStatic
    fun getHostActivity(fragment: Fragment): FragmentActivity? = fragment.activity

    /** Ends text input on the fragment's screen: hides the soft keyboard (the host calls it on each resume). */
    @JvmStatic
    fun finish(fragment: Fragment) {
        fragment.activity?.let { com.bumptech.glide.f_2.q(it) }
    }
}
