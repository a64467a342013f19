/*
 * Kotlin extensions for fading views in and out, and for reaching a fragment's host activity.
 */
package ext

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

fun View.fadeIn(duration: Long = anim.AnimUtils.DEFAULT_DURATION, onEnd: (() -> Unit)? = null) =
    anim.AnimUtils.fadeIn(this, duration, onEnd?.let { Runnable(it) }, 0)

/** Fades to transparent; the view keeps its place and its touches. */
fun View.fadeOut(duration: Long = anim.AnimUtils.DEFAULT_DURATION, onEnd: (() -> Unit)? = null) {
    // Stops the view's current property animation before this fade starts.
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction(onEnd?.let { Runnable(it) })
}

fun Fragment.requireHostActivity(): Activity = requireActivity()
