/*
 * Applies each frame of a ValueAnimator to a target according to the kind fixed at construction.
 * Kind 0 either invalidates the target or forwards a value to it, kind 1 writes the animated Float
 * as an alpha, kind 2 writes the animated Int as a view's layout height, and any other kind ends
 * in an exception.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import app.bindings.BaseBinding
import app.animation.a_2
import app.animation.z_2
import overlay.OverlayView
import app.clicks.l_2
import app.clicks.q_2

/**
 * target must match kind: z_2 for 0, l_2 for 1, a View for 2, an OverlayView otherwise; a mismatch
 * throws ClassCastException on the first frame.
 */
class AnimationUpdateHandler(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val drawable = target as z_2
                // Redraw directly when enabled, otherwise hand the animator's value to the layer if there is one
                if (drawable.T == a_2.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.A?.r(drawable.b.d())
                }
            }

            1 -> {
                val delegate: q_2 = target as l_2
                // Needs a Float animator such as ofFloat(0f, 1f), or this cast throws.
                val value = animation.animatedValue as Float
                delegate.d.alpha = value
            }

            2 -> {
                val view = target as View
                val layoutParams = view.layoutParams
                // Needs an Int animator; with ofInt(0, 300) and linear timing, the midpoint frame
                // sets height 150, and requestLayout makes that new height get measured.
                layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }

            else -> {
                val overlayView = target as OverlayView
                overlayView.binding as BaseBinding
                animation.animatedValue as Float
                // Nothing receives the value; the update always ends in a NullPointerException
                throw NullPointerException()
            }
        }
    }
}
