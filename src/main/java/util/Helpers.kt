/*
 * Stateless static helpers for Java callers.
 */
package util

import android.app.Activity
import androidx.fragment.app.Fragment

/** Small helpers the dispatcher calls: a fragment's host activity, and a list trimmed to its size. */
object Helpers {
    @JvmStatic
    fun hostActivity(fragment: Fragment): Activity? = fragment.activity

    @JvmStatic
    fun <T> compact(list: List<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> ArrayList(list)
    }
}
