/*
 * Scales the view up to 1.2 over 150 ms, then back to 1 over another 150 ms.
 */
package app.views

import android.view.View

/** A short bounce of the view. */
fun View.animateButton() {
    animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
    }.start()
}
