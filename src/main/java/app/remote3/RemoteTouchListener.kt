/*
 * Handles touches for OnlineMediaFragment's controls, with mode choosing the behaviour: 0 is the
 * d-pad, 1 is the play/pause toggle, and any other value is the two-half volume control. Each
 * branch reads and writes the owner's state (binding, selectedView, pressedTags, isPlaying) and
 * sends commands through owner.sendDirection. A branch that runs to its end returns true,
 * consuming the touch. The d-pad and volume branches return false when the owner's binding is
 * null.
 */
package app.remote3

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import anim.AnimUtils
import com.bravovik.remoteforrca.R
import command.PlaybackAction
import java.util.Locale

class RemoteTouchListener(private val owner: OnlineMediaFragment, private val mode: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                // DPAD logic
                val binding = owner.binding ?: return false
                // The direction is sent on release, using the view chosen on the preceding DOWN;
                // selectedView keeps its value after release.
                if (event.action == MotionEvent.ACTION_UP) {
                    owner.selectedView?.let {
                        val tag = it.tag
                        owner.pressedTags.remove(tag)
                        // The tag must parse as an integer or NumberFormatException is thrown; a
                        // value outside 1 to 4 sends nothing but still fades the view out.
                        when (tag.toString().toInt()) {
                            1 -> owner.sendDirection(PlaybackAction.LEFT)
                            2 -> owner.sendDirection(PlaybackAction.UP)
                            3 -> owner.sendDirection(PlaybackAction.RIGHT)
                            4 -> owner.sendDirection(PlaybackAction.DOWN)
                        }
                        AnimUtils.fadeOut(0, 6, 300L, it, null)
                    }
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    val x = event.x
                    val y = event.y
                    val cx = owner.centerX
                    val cy = owner.centerY
                    val up = binding.upIV
                    val down = binding.downIV
                    val left = binding.leftIV
                    val right = binding.rightIV

                    // The touch is first placed in a quadrant around (centerX, centerY), then the
                    // nearer of that quadrant's two edges wins. For a 200x200 view centred at
                    // 100,100, touch (30,80) is top-left and 30 < 80, so left is highlighted;
                    // (80,30) highlights up.
                    when {
                        x < cx -> { // Left side
                            when {
                                y < cy -> { // Top side
                                    owner.highlightView(if (x < y) left else up)
                                }
                                else -> { // Below center
                                    // measuredHeight - y is the distance to the bottom edge: with
                                    // height 200, touch (40,170) compares 40 < 30, which is false,
                                    // so down is highlighted.
                                    owner.highlightView(if (x < view.measuredHeight - y) left else down)
                                }
                            }
                        }
                        else -> { // Right side
                            when {
                                y < cy -> { // Top side
                                    // measuredWidth - x is the distance to the right edge; when it
                                    // equals y, up is chosen.
                                    owner.highlightView(if (view.measuredWidth - x < y) right else up)
                                }
                                else -> { // Below center
                                    // When the right and bottom distances are equal, down is
                                    // chosen.
                                    owner.highlightView(if (view.measuredWidth - x < view.measuredHeight - y) right else down)
                                }
                            }
                        }
                    }
                }
                true
            }
            1 -> {
                // VCR Play/Pause
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Nothing happens without a context; the command is sent on press, before the
                    // icon fade starts.
                    owner.context?.let { ctx ->
                        val resId = if (owner.isPlaying) {
                            owner.sendDirection(PlaybackAction.PLAY)
                            R.drawable.media_vcr_pause
                        } else {
                            owner.sendDirection(PlaybackAction.PAUSE)
                            R.drawable.media_vcr_play
                        }
                        owner.isPlaying = !owner.isPlaying
                        owner.binding?.let { binding ->
                            AnimUtils.fadeOut(0, 4, 300L, binding.vcrPlayIV) {
                                binding.vcrPlayIV.setImageDrawable(ContextCompat.getDrawable(ctx, resId))
                            }
                        }
                    }
                }
                true
            }
            else -> {
                // Volume Up/Down
                val binding = owner.binding ?: return false
                // getLayoutDirectionFromLocale returns 0 for left-to-right, so any other value
                // counts as right-to-left and swaps the two halves.
                val isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0
                when {
                    // The left half is any x below half the width: with width 300, x 120 sends
                    // volume down in LTR and volume up in RTL, and x 150 belongs to the right
                    // half.
                    event.x < view.measuredWidth * 0.5 -> {
                        val dispatcher = if (isRtl) PlaybackAction.VOLUP else PlaybackAction.VOLDOWN
                        val view = if (isRtl) binding.volUpIV else binding.volDownIV
                        // The half is judged again for every event, so a finger that crosses the
                        // midline between DOWN and UP sends the other half's action on release.
                        owner.handleButtonTouch(event, view, dispatcher)
                    }
                    else -> {
                        val dispatcher = if (isRtl) PlaybackAction.VOLDOWN else PlaybackAction.VOLUP
                        val view = if (isRtl) binding.volDownIV else binding.volUpIV
                        owner.handleButtonTouch(event, view, dispatcher)
                    }
                }
                true
            }
        }
    }
}
