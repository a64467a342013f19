/*
 * A LinearLayoutCompat that inflates layout_if_you_need_help into itself and keeps the binding to
 * its views.
 */
package com.bravovik.remoteforrca.viewsused

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.bravovik.remoteforrca.R
import databinding.LayoutIfYouNeedHelpBinding
import app.clicks.ClickHandler

class IfYouNeedHelpView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : LinearLayoutCompat(context, attributeSet) {
    companion object {
        const val DEFAULT_INT = 0
    }

    private val clickListener = ClickHandler(this, 24)
    private val binding: LayoutIfYouNeedHelpBinding

    init {
        // Passing this as the root attaches the inflated views to this view, and bind reads them
        // from the returned root.
        binding = LayoutIfYouNeedHelpBinding.bind(inflate(context, R.layout.layout_if_you_need_help, this))
    }

}
