/*
 * An abstract drawable carrying an a_2 mode T, a Layer A whose r takes a float progress, and a
 * ProgressAnimator b whose d returns a float. T and A start null, and b must be assigned before
 * any read.
 */
package app.animation

import android.graphics.drawable.Drawable

/** Lottie's AsyncUpdates under its shrunk name. */
enum class a_2 { AUTOMATIC, ENABLED, DISABLED }

/** Lottie's LottieDrawable under its shrunk name, with what its progress listener reads. */
abstract class z_2 : Drawable() {
    /** asyncUpdates */
    @JvmField var T: a_2? = null

    /** The composition layer; r sets its progress. */
    @JvmField var A: Layer? = null

    /** The animator; d is its absolute value. */
    lateinit var b: ProgressAnimator

    interface Layer {
        fun r(progress: Float)
    }

    interface ProgressAnimator {
        fun d(): Float
    }
}
