package app.ui.extensions

import android.view.View
import androidx.fragment.app.Fragment
import ext.fadeIn as fadeInView
import ext.fadeOut as fadeOutView

/** Fades the view out, then runs [onEnd]. */
fun fadeOut(view: View, onEnd: (() -> Unit)? = null) = view.fadeOutView(onEnd = onEnd)

/** Fades the view in, then runs [onEnd]. */
fun fadeIn(view: View, onEnd: (() -> Unit)? = null) = view.fadeInView(onEnd = onEnd)

/** The screen hosting a tab's fragment. */
fun remoteHost(fragment: Fragment) = fragment.requireActivity()
