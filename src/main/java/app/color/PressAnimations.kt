package app.color

import android.view.View
import com.google.android.gms.common.api.internal.a_2

/** Dims a pressed view to alpha. */
fun View.animatePress(alpha: Float) = a_2.g(this, alpha, null, 4)

/** Restores a released view's alpha. */
fun View.clearAlpha() = a_2.h(this)
