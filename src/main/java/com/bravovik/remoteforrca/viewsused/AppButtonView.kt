/*
 * An AppCompatButton styled from the AttrIds.appButtonView attributes: a circle flag, a corner
 * radius and an enabled state, each read once at construction. On each draw a circle button resets
 * its radius to half its smaller side, and any radius other than -0f is passed to f_2.t0. Touch
 * down and touch up or cancel are forwarded to a_2 before normal button handling.
 */
package com.bravovik.remoteforrca.viewsused

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.f_2
import com.google.android.gms.common.api.internal.a_2
import app.attrs.AttrIds

class AppButtonView(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    private var isCircle = false
    /**
     * -0f marks "no radius"; because -0f == 0f for Float, a radius of 0 also counts as unset.
     */
    var cornerRadius = -0f

    init {
        setStyle(attrs)
    }

    private fun setStyle(set: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            set,
            AttrIds.appButtonView,
            0, 0
        )
        try {
            if (a.getBoolean(2, false)) {
                isCircle = true
            }
            cornerRadius = a.getDimension(0, -0f)
            // This assignment goes through the overridden setEnabled, so a button disabled in XML
            // starts at 0.5 alpha.
            isEnabled = a.getBoolean(1, true)
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a 120×80 button gets 40f. This overwrites any radius from XML on every
        // draw.
        if (isCircle) cornerRadius = Math.min(measuredWidth, measuredHeight) / 2f
        if (cornerRadius != -0f) f_2.t0(this, cornerRadius)
    }

    /**
     * Handle the touch events
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                a_2.g(this, 0f, null, 6)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> a_2.h(this)
        }
        // Returns super's result, so the forwarding never consumes the event itself.
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        alpha = if (enabled) 1f else 0.5f
        super.setEnabled(enabled)
    }

}
