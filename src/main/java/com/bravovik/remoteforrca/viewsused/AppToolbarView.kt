/*
 * A Toolbar that tints its navigation icon with the fixed color #5853F6 using SRC_ATOP, once at
 * construction.
 */
package com.bravovik.remoteforrca.viewsused

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class AppToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        Toolbar(context, attrs) {

    init {
        val color = Color.parseColor("#5853F6")

        // navigation icon color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (navigationIcon != null) navigationIcon!!.colorFilter = BlendModeColorFilter(
                        color, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            if (navigationIcon != null) navigationIcon!!.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
