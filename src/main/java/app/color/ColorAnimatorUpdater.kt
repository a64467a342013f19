package app.color

import android.animation.ValueAnimator
import android.view.View
import views.ViewRefresher
import kotlin.jvm.internal.Ref

/**
 * Listener that animates only the alpha byte of a color, storing the result in a shared ref and
 * pushing it to the view each frame.
 */
class ColorAnimatorUpdater(
    private val outColor: Ref.IntRef,
    private val shadowColor: Array<Int>,
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Animated value is the alpha channel; red, green and blue come from the shadow color
        val animatedValue: Int =
            (valueAnimator.getAnimatedValue() as Int) and 255 shl 24 or (shadowColor[1] and 255 shl 16) or (shadowColor[2] and 255 shl 8) or (shadowColor[3] and 255)
        // Stored before refreshing so the shared ref already holds the current frame's color.
        outColor.element = animatedValue
        ViewRefresher.refresh(animatedValue, view)
    }
}
