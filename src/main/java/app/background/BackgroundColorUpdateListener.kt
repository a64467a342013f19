/*
 * Copies each frame's animated color from the held ValueAnimator onto the ConstraintLayout's
 * background.
 */
package app.background

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class BackgroundColorUpdateListener(
    private val view: ConstraintLayout,
    private val colorAnimator: ValueAnimator
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(va: ValueAnimator) {
        view.setBackgroundColor(colorAnimator.animatedValue as Int)
    }
}
