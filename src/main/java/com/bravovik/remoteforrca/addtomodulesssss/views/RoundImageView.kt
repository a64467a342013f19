/*
 * An image view that reads a circle flag or a corner radius from XML and passes the radius to
 * f_2.t0 once, on its first draw.
 */
package com.bravovik.remoteforrca.addtomodulesssss.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.attrs.AttrIds
import com.bumptech.glide.f_2

class RoundImageView(context: Context, attrs: AttributeSet) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    private var cornerRadius = 0f
    private var circle = false
    private var drawn = false

    init {
        setStyle(attrs)
    }

    private fun setStyle(set: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(set, AttrIds.roundImageView, 0, 0)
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
        // drawn stops every later draw from repeating the call, so a size change after the first
        // draw leaves the radius as it was. With the circle flag the radius is half the measured
        // width, e.g. 48 for 96 px; otherwise it is the attribute's radius, or -1 when unset.
        if (drawn) return
        drawn = true
        if (circle) cornerRadius = measuredWidth / 2f
        f_2.t0(this, cornerRadius)
    }

}
