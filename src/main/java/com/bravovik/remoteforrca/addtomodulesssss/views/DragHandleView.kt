/*
 * A touch handle that resizes a parent ConstraintLayout while it is dragged, then settles that
 * parent to a stored height on release. The first layout records the parent's y and height. Each
 * move sets the height to the distance from the touch to the screen bottom. Release turns the
 * final height into a percentage of screen height, looks up a target in dragEndPercentageBank and
 * passes it to f_2.e. The parent comes from callback when it gives one, else it is the direct
 * parent.
 */
package com.bravovik.remoteforrca.addtomodulesssss.views

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import androidx.constraintlayout.helper.widget.a_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.f_2
import app.text.ScreenMetrics

class DragHandleView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    var minimumDrag = -100f
    private var firstLayout = true

    private var parentTop = 0
    var initialParentHeight = 0

    /**
     * Maps percentage ranges of screen height to the height the parent settles to; if still null
     * at the first touch it becomes the single range 0..100 mapped to initialParentHeight.
     */
    var dragEndPercentageBank: HashMap<IntRange, Int>? = null
    var callback: h8.DragCallback? = null
    var handleDragEvent: ce.DragEventHandler? = null

    val draggableParent: ConstraintLayout?
        get() {
            val callback: h8.DragCallback? = callback
            if (callback != null) {
                val draggableParent: ConstraintLayout? =
                    callback.getDraggableParent()
                if (draggableParent != null) return draggableParent
            }
            return parent as? ConstraintLayout // null safe
        }

    init {
        isClickable = true
        isFocusable = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only once, so later resizes don't change the recorded position or height.
        if (firstLayout) {
            firstLayout = false
            val ctlMain = draggableParent ?: return
            parentTop = ctlMain.y.toInt()
            // A parent without layout params gives NO_VALUE, which is 0.
            initialParentHeight = ctlMain.layoutParams?.height ?: NO_VALUE
            println(parentTop)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dragEndPercentageBank == null) {
            this.dragEndPercentageBank = hashMapOf((0..100) to initialParentHeight)
        }
        val touchYPos = event.y
        val ctlMain = draggableParent ?: return true

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val lp = ctlMain.layoutParams as LayoutParams
                var newHeight = ScreenMetrics.getScreenHeight() - event.rawY.toInt()
                // Get it's size
                val displaySize0 =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val s0 = Point()
                displaySize0.getSize(s0)

                val displaySize1 =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val s1 = Point()
                displaySize1.getRealSize(s1)

                // getSize leaves out system decorations and getRealSize includes them. Example: s0
                // = 1080x2200 and s1 = 1080x2340 give a y of 140, so 70 is added below.
                val statusBarSize = if (s0.x < s1.x) {
                    Point(s1.x - s0.x, s0.y)
                } else if (s0.y < s1.y) {
                    Point(s0.x, s1.y - s0.y)
                } else {
                    Point()
                }

                newHeight += statusBarSize.y / 2
                println(newHeight)
                // A touch far enough below the measured screen height gives a negative value,
                // which is clamped to 0.
                lp.height = newHeight.takeIf { it >= 0 } ?: 0
                ctlMain.layoutParams = lp
                ctlMain.requestLayout()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val currentHeight = ctlMain.layoutParams.height.toFloat()
                // Example: a 960 px height on a 2400 px screen gives 40 percent.
                val percentage = ((currentHeight / ScreenMetrics.getScreenHeight()) * 100).toInt()

                var pos = parentTop
                dragEndPercentageBank?.let { map ->
                    val sortedRanges: List<IntRange> =
                        map.keys.sortedBy { it.first }
                    val min: IntRange = sortedRanges.firstOrNull() ?: IntRange.EMPTY
                    val max: IntRange = sortedRanges.lastOrNull() ?: IntRange.EMPTY
                    // Below the lowest range the lowest is used, and above the highest the highest
                    // is used; otherwise it takes the first range that holds the percentage.
                    val range = if (percentage < min.first) {
                        min
                    } else if (percentage > max.last) {
                        max
                    } else {
                        map.keys.find { percentage in it } ?: IntRange.EMPTY
                    }
                    pos = map[range]!!
                }

                // A bank entry of -1 falls back to the height recorded on first layout.
                if (pos == -1) {
                    pos = initialParentHeight
                }
                // A nonzero target goes to f_2.e with 200; a target of NO_VALUE goes with 250 and
                // an extra a_2(this, 27) argument.
                if (pos != NO_VALUE) f_2.e(pos, 200, ctlMain, null)
                else {
                    draggableParent?.let {
                        f_2.e(
                            NO_VALUE,
                            250,
                            it,
                            a_2(this, 27)
                        )
                    }
                }
            }
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true
    }

    companion object {
        private const val NO_VALUE = 0
    }
}
