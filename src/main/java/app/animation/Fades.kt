package app.animation

import android.view.View

/** Fades the view in over duration ms. */
fun View.fadeIn(duration: Long = anim.AnimUtils.DEFAULT_DURATION) = anim.AnimUtils.fadeIn(this, duration)

/** Fades the view out; it ends GONE. */
fun View.fadeOut(duration: Long = anim.AnimUtils.DEFAULT_DURATION) = anim.AnimUtils.fadeOut(0, 2, duration, this, null)
