/*
 * RecyclerView subclass that inflates its own layout into itself on construction. It serves as its
 * own RecyclerViewHost by returning this from getRV.
 */
package com.bravovik.remoteforrca.addtomodulesssss.views.floatingrecycleview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import app.slideshow.recycler.RecyclerViewHost

import com.bravovik.remoteforrca.R

class FloatingRecycleView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs),
    RecyclerViewHost {

    var paddingRect : Rect? = null

    init {
        // A null inflate result is turned into a NullPointerException named rootView.
        inflate(context, R.layout.floating_recycle_view, this) ?: throw NullPointerException("rootView")
    }


    override fun getRV(): RecyclerView {
        return this
    }

}
