/*
 * Horizontal picker layout manager built on LinearLayoutManager. After every layout pass and every
 * horizontal scroll step, it calls scaleChildren to set each visible child's scaleX and scaleY. It
 * routes smoothScrollToPosition through a CenteringSmoothScroller.
 */
package com.bravovik.remoteforrca.addtomodulesssss.views.dialogs.bottom.horizontalchoice

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min

import smoothscroll.CenteringSmoothScroller

class PickerLayoutManager protected constructor(): LinearLayoutManager(null) {

    // Scales each child according to its distance from the horizontal center.
    fun scaleChildren() {
        val midpoint: Float = width / 2f
        // d0 is zero times the midpoint. For a 1080 px wide view, midpoint is 540 and d0 is 0, so
        // d becomes min(0, distance) = 0 and the zero check picks scale 1.
        val d0: Float = 0.0f * midpoint

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child?.let {
                val childMidpoint: Float =
                    (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                val d: Float = min(d0, abs(midpoint - childMidpoint))
                // The d0 == 0 check avoids dividing by zero in d / d0.
                val scale = if (d0 == 0f) 1f else 1f + -1 * 0.0f * d / d0

                child.scaleX = scale
                child.scaleY = scale
            }

        }

    }


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {

        val linearSmoothScroller = CenteringSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)

    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scaling runs after super so the children already have their final decorated bounds.
        super.onLayoutChildren(recycler, state)

        scaleChildren()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        var scrolled = 0

        // In vertical orientation nothing scrolls, and 0 is returned as the consumed distance.
        if (orientation == HORIZONTAL) {
            scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildren()
        }

        return scrolled
    }


}
