/*
 * Builds the row in code: a title from android:text taking all free width, then a fixed-size
 * iOSSwitchView reachable through getSwitchView or by R.id.switchView.
 */
package com.bravovik.remoteforrca.viewsused.settings

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bravovik.remoteforrca.addtomodulesssss.views.iOSSwitchView

/** A settings row with a title (android:text) and a switch; the whole row is its parent container. */
class SettingsListItemSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val switchView = iOSSwitchView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Only android:text is asked for, so it sits at index 0; recycle frees the typed array
        // once it is read.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        val title = AppCompatTextView(context).apply { text = a.getText(0) }
        a.recycle()
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val d = resources.displayMetrics.density
        // 51 by 31 dp turned into pixels, for example 153 by 93 at density 3.
        addView(switchView, LayoutParams((51 * d).toInt(), (31 * d).toInt()))
        switchView.id = com.bravovik.remoteforrca.R.id.switchView
    }

    fun getSwitchView(): iOSSwitchView = switchView

    fun getParentContainer(): LinearLayout = this
}
