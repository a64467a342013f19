/*
 * Declares the grid's listener type and a touch listener that forwards each touch event to a
 * lambda and consumes it.
 */
package app.media.preview

import android.view.MotionEvent
import android.view.View

/** The media grid's listener: the preview screen, which shows the item picked in the grid. */
interface CastMediaCallbacks

/** Hands every touch event to the action; the preview's buttons dim on press and send on release themselves. */
class PressTouchListener(val action: (MotionEvent) -> Unit) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        action(event)
        // Returning true stops the view's own touch handling for this event.
        return true
    }
}
