/*
 * Its invoke does nothing, so any dimming is up to the code that calls it.
 */
package app.slideshow.settings

import android.view.View

/** The picture at the top of the settings screen: a press only dims it. */
object SculptureTouchAction : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
