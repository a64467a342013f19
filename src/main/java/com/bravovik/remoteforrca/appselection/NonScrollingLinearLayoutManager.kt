/*
 * Lays out items as a vertical list that can never scroll vertically.
 */
package com.bravovik.remoteforrca.appselection

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    /**
     * Returning false makes RecyclerView ignore vertical touch scrolling for this list.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
