/*
 * Draws a two-state switch as a rounded track with a round thumb. A click flips it through
 * setChecked, which animates thumbPosition between 0 and 1, and only that click path notifies the
 * listener. setCheckedState jumps straight to a state for code that restores one. onDraw reads
 * checked for the track colour and thumbPosition for the thumb's x position.
 */
package com.bravovik.remoteforrca.addtomodulesssss.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** An iOS-style switch: a tap flips it and tells the listener. */
class iOSSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Changes the instant a setter is called, even while the thumb is still sliding.
     */
    @JvmField
    var checked = false
    private var listener: OnCheckedChangeListener? = null
    /**
     * Ranges from 0 (thumb at the left) to 1 (thumb at the right).
     */
    private var thumbPosition = 0f
    private var thumbAnimator: android.animation.ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        isClickable = true
        // The state is flipped before the listener runs, so the listener receives the new value.
        setOnClickListener {
            setChecked(!checked)
            listener?.onSwitchChanged(this, checked)
        }
    }

    /** Told when a tap flips the switch. */
    interface OnCheckedChangeListener {
        fun onSwitchChanged(view: iOSSwitchView, isChecked: Boolean)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /** Sets the state without animation and without telling the listener. */
    fun setCheckedState(checked: Boolean) {
        animate().cancel()
        // Cancelling first prevents a running slide from moving the thumb away from the state just
        // set.
        thumbAnimator?.cancel()
        this.checked = checked
        thumbPosition = if (checked) 1f else 0f
        invalidate()
    }

    /** Sets the state, sliding the thumb; the listener is not told. */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        // Starting from the current position lets a quick second tap reverse smoothly from
        // mid-slide.
        val from = thumbPosition
        val to = if (checked) 1f else 0f
        thumbAnimator?.cancel()
        android.animation.ValueAnimator.ofFloat(from, to).apply {
            duration = 150L
            // Each frame stores the new position and redraws.
            addUpdateListener { thumbPosition = it.animatedValue as Float; invalidate() }
        }.also { thumbAnimator = it }.start()
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val w = width.toFloat()
        // The colour switches immediately, while the thumb takes 150 ms to slide across.
        paint.color = if (checked) Color.rgb(52, 199, 89) else Color.rgb(200, 200, 204)
        canvas.drawRoundRect(0f, 0f, w, h, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        // The thumb sits 2 px inside the track's edge.
        val r = h / 2 - 2f
        // The thumb centre runs from h/2 to w - h/2: for w=100 and h=40 it goes from 20 to 80.
        canvas.drawCircle(h / 2 + thumbPosition * (w - h), h / 2, r, paint)
    }
}
