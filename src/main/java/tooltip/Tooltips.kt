/*
 * Balloon types for the seek bar's tooltip. TooltipBuilder is only an alias, and DismissListener
 * is Balloon's dismiss listener as a fun interface. PopupDismissAdapter turns the popup window's
 * own dismiss event into a balloon dismiss followed by the listener call. TooltipShowTask wraps
 * the show call in a Runnable, so it can be posted and run later.
 */
package tooltip

import android.view.View
import android.widget.PopupWindow
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonDismissListener

// Balloon's names under the ones the seek bar tooltip uses.
typealias TooltipBuilder = Balloon.Builder

/**
 * Because this is a fun interface, a Kotlin lambda can be passed where Balloon expects its dismiss
 * listener.
 */
fun interface DismissListener : OnBalloonDismissListener

/** The balloon's own dismiss handling: the balloon goes away, then [listener] is told. */
class PopupDismissAdapter(private val balloon: Balloon, private val listener: OnBalloonDismissListener) :
    PopupWindow.OnDismissListener {
    /**
     * This runs on every close of the popup window, so even a close the balloon did not start goes
     * through balloon.dismiss and reaches the listener.
     */
    override fun onDismiss() {
        balloon.dismiss()
        listener.onBalloonDismiss()
    }
}

/** Shows [balloon] above [anchor], moved by [xOff]/[yOff]. */
class TooltipShowTask(
    private val balloon: Balloon,
    private val anchor: View,
    private val anchors: Array<View>,
    private val owner: Balloon,
    private val mainAnchor: View,
    private val xOff: Int,
    private val yOff: Int,
) : Runnable {
    override fun run() = balloon.showAlignTop(anchor, xOff, yOff)
}
