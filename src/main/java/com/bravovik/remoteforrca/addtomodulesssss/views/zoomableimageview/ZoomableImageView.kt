/*
 * Pinch-zooms the image by changing the view's own scale around the fingers.
 */
package com.bravovik.remoteforrca.addtomodulesssss.views.zoomableimageview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image view the user can pinch to zoom (1x to 4x about the pinch point). */
class ZoomableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            // The new scale multiplies the current one and is clamped: 3.5 times 1.5 gives 5.25,
            // which is held at 4.
            val scale = (scaleX * d.scaleFactor).coerceIn(1f, 4f)
            // Moving the pivot to the focus point keeps the area under the fingers in place.
            pivotX = d.focusX
            pivotY = d.focusY
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // Returning true claims every touch for the detector; the base view's touch handling is
        // never run.
        return true
    }
}
