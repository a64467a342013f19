package com.bravovik.remoteforrca.cast.castmedia

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.CastMediaFragmentBinding

class CastMediaGridLayoutManager(
    context: Context?,
    val binding: CastMediaFragmentBinding?
) : GridLayoutManager(context, 4) {
    private val spanCount = 4
    val spacing = 0 // distance between items

    /**
     * Each item gets square params from the current list width; with width 400, spacing 0 and 4
     * spans each cell is 100 by 100.
     */
    override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {

        // Calculate item width based on available width, span count, and spacing
        val itemWidth = ((binding!!.recyclerView.width - (spanCount - 1) * spacing)/ spanCount)

        // Set the width for each item
        // This is the critical part that ensures square items
        params?.width = itemWidth
        params?.height = itemWidth

        // Returning true accepts the params as changed, so they are not swapped for defaults.
        return true
    }

}
