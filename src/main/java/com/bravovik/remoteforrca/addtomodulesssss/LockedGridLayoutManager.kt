/*
 * Lays items out in a grid with a fixed span count and refuses scrolling on both axes.
 */
package com.bravovik.remoteforrca.addtomodulesssss

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class LockedGridLayoutManager: GridLayoutManager {

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)


    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
