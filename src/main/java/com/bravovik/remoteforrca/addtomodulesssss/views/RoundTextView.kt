/*
 * A text view that reads a circle flag or corner radius from its attributes and hands the radius
 * to f_2.t0 a single time, at the first draw.
 */
package com.bravovik.remoteforrca.addtomodulesssss.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.attrs.AttrIds
import com.bumptech.glide.f_2

class RoundTextView(context: Context, attrs: AttributeSet) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    private var cornerRadius = 0f
    private var circle = false
    private var drawn = false

    init {
        setStyle(attrs)
    }

    private fun setStyle(set: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(set, AttrIds.roundTextView, 0, 0)
        try {
            if (a.getBoolean(1, false))
                circle = true
            else
                cornerRadius = a.getDimension(0, -1f)
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the first draw gets here, so a later resize keeps the old radius. The circle flag
        // replaces the radius with half the measured width (a 120 px view gives 60); without it
        // the attribute's radius is used, falling back to -1.
        if (drawn) return
        drawn = true
        if (circle) cornerRadius = measuredWidth / 2f
        f_2.t0(this, cornerRadius)
    }

}
