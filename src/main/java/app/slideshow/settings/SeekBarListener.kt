/*
 * Handles seek bar events for two owners, chosen by the action code. For action 0 the owner is the
 * slideshow settings fragment, and a floating balloon follows the thumb and shows the photo
 * duration. The balloon is built on first use and stored in fragment.balloon. A dismiss listener
 * sets that field back to null, and releasing the thumb dismisses the balloon one second later.
 * For any other action the owner is a track preview view: its time label follows the thumb, its
 * dragging flag is set during a touch, and on release the player seeks to the chosen second.
 */
package app.slideshow.settings

import android.content.Context
import android.content.res.Resources
import android.util.LayoutDirection
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import app.progress.PlayerController
import trackpreview.TrackPreviewView
import com.bravovik.remoteforrca.R
import com.skydoves.balloon.Balloon
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import tooltip.DismissListener
import tooltip.PopupDismissAdapter
import tooltip.TooltipBuilder
import tooltip.TooltipShowTask

/**
 * The owner is cast according to action, so a mismatched owner and action throw ClassCastException
 * at the first event.
 */
class SeekBarListener(
    val owner: Any,
    val action: Int,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(sb: SeekBar, v: Int, fromUser: Boolean) {
        // Any action other than 0 only writes TrackPreviewView.formatTime(v) into the preview's
        // time text.
        when (action) {
            0 -> {
                // A bar that has not been measured has no width yet, so the thumb position cannot
                // be computed. The call returns without building a tooltip.
                if (sb.measuredWidth == 0) return
                val fragment = owner as SlideshowSettingsFragment
                val ctx: Context = fragment.context ?: return
                var popup = fragment.balloon
                // The balloon is built only when none is stored, so repeated progress changes
                // reuse the same popup.
                if (popup == null) {
                    val builder = TooltipBuilder(ctx)
                    builder.paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).roundToInt()
                    val wrapSize = Int.MIN_VALUE.toFloat()
                    builder.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, wrapSize, Resources.getSystem().displayMetrics).roundToInt()
                    builder.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, wrapSize, Resources.getSystem().displayMetrics).roundToInt()
                    builder.cornerRadius = 0.5f
                    val spacing = 4f
                    builder.paddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, Resources.getSystem().displayMetrics).roundToInt()
                    builder.paddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, Resources.getSystem().displayMetrics).roundToInt()
                    builder.paddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, Resources.getSystem().displayMetrics).roundToInt()
                    builder.marginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, Resources.getSystem().displayMetrics).roundToInt()
                    builder.arrowElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, Resources.getSystem().displayMetrics)
                    builder.backgroundColor = ContextCompat.getColor(ctx, R.color.colorTooltipBackground)
                    builder.textColor = ContextCompat.getColor(ctx, R.color.colorTooltipText)
                    builder.supportRtlLayoutFactor = LayoutDirection.RTL
                    builder.textTypefaceObject = ResourcesCompat.getFont(ctx, R.font.satoshi_medium)!!
                    builder.isRtlLayout = builder.isRtlLayout
                    val balloon = builder.build()
                    // Clears the stored reference when the popup closes, so the next change builds
                    // a new balloon.
                    val dismissListener = DismissListener { fragment.balloon = null }
                    balloon.bodyWindow.setOnDismissListener(PopupDismissAdapter(balloon, dismissListener))
                    popup = balloon
                    fragment.balloon = balloon
                }
                // The thumb travels only across the width inside the bar's horizontal padding.
                val trackWidth = sb.width - sb.paddingLeft - sb.paddingRight
                // The shown value is progress plus 2, which matches the photo duration in seconds
                // that the start action reads. Progress 0 shows "   2   ".
                val label = "   " + (sb.progress + 2) + "   "
                // Centres the label over the thumb. Example: width 520 with padding 10 per side
                // gives a track of 500; v 4 of max 8 gives 250; a 7-character label at density 2
                // subtracts 28; so xPos is 10 + 250 - 28 = 232.
                val xPos = sb.paddingLeft + (trackWidth * v / sb.max) - (label.length * 2 * Resources.getSystem().displayMetrics.density).toInt()
                val capturedPopup = popup
                // If the text view cannot be found, the message is printed and the popup is still
                // positioned.
                try {
                    val card: View = capturedPopup.getContentView()
                    val textView = card.findViewById<TextView>(R.id.balloon_text)
                    textView!!.text = label
                } catch (e: Exception) {
                    println(e.localizedMessage)
                }
                // A popup that is not yet showing is made fully transparent first. The posted task
                // shows it, and the coroutine moves it to the thumb and then makes it opaque, so
                // it does not flash in the wrong place.
                if (!capturedPopup.isShowing) {
                    val card: View = capturedPopup.getContentView()
                    card.alpha = 0.0f
                    val anchors = arrayOf<View>(sb)
                    // The show task is posted only while the bar is attached to a window. A
                    // detached bar queues nothing.
                    if (sb.isAttachedToWindow) {
                        sb.post(TooltipShowTask(capturedPopup, sb, anchors, capturedPopup, sb, xPos, 0))
                    }
                    // places the hidden tooltip over the thumb and reveals it
                    fragment.lifecycleScope.launch {
                        capturedPopup.update(sb, xPos, 0)
                        capturedPopup.getContentView().alpha = 1.0f
                    }
                } else {
                    // A popup that is already visible only moves to follow the thumb.
                    capturedPopup.update(sb, xPos, 0)
                }
            }
            else -> {
                (owner as TrackPreviewView).binding.timeText.text = TrackPreviewView.formatTime(v)
            }
        }
    }

    /**
     * Action 0 ignores touch start. The preview marks dragging so that other code can tell a drag
     * is under way.
     */
    override fun onStartTrackingTouch(sb: SeekBar) {
        when (action) {
            0 -> { /* no-op */ }
            else -> {
                val view = owner as TrackPreviewView
                view.dragging = true
            }
        }
    }

    /**
     * Release schedules the balloon dismissal in the fragment's lifecycleScope, so the delay is
     * cancelled if that lifecycle is destroyed.
     */
    override fun onStopTrackingTouch(sb: SeekBar) {
        when (action) {
            0 -> {
                val fragment = owner as SlideshowSettingsFragment
                fragment.lifecycleScope.launch {
                    fragment.dismissBalloonAfterDelay()
                }
            }
            else -> {
                // Progress is read as seconds and multiplied by 1000 for the millisecond seekTo.
                // For example, progress 42 seeks to 42000. The seekPending flag is set before the
                // seek starts.
                val view = owner as TrackPreviewView
                val cb = view.callback
                if (cb != null) {
                    val seekToSec = sb.progress
                    (cb as PlayerController).seekPending = true
                    cb.mediaPlayer?.seekTo(seekToSec * 1000)
                }
                // Dragging is cleared even when no callback is set.
                view.dragging = false
            }
        }
    }
}
