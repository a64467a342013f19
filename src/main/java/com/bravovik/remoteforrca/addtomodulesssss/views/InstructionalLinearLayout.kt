/*
 * A vertical layout that reads one text style from XML attributes (fonts, colours, text size and
 * label spacing). It hands that style to each label that createLabel builds and appends. The style
 * fields are filled once in init. Each label copies the values current when it is created, so
 * changing a field later affects only new labels.
 */
package com.bravovik.remoteforrca.addtomodulesssss.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import app.attrs.AttrIds
import com.bumptech.glide.f_2
import ui.base.LabelTextView

class InstructionalLinearLayout(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {

    var regularTypeface: Typeface = Typeface.DEFAULT
    var boldTypeface: Typeface = Typeface.DEFAULT

    var textSize: Float = 0f
    var regularColor: Int = Color.BLACK
    var boldColor: Int = Color.BLACK
    var spaceBetweenLabels: Float = 0f

    init {
        orientation = VERTICAL

        // Attributes are read by index in AttrIds.instructionalLinearLayout: 0 spacing, 1 bold
        // colour, 2 bold font, 3 regular colour, 4 regular font, 5 text size.
        val a =
            context.theme.obtainStyledAttributes(attrs, AttrIds.instructionalLinearLayout, 0, 0)

        try {
            spaceBetweenLabels = a.getDimension(
                0,
                0f)
            val boldTypefaceResId = a.getResourceId(
                2,
                -1)
            // A value of -1 means the font attribute is absent, and Typeface.DEFAULT is kept.
            if (boldTypefaceResId != -1) {
                boldTypeface = ResourcesCompat.getFont(context, boldTypefaceResId)!!
            }
            // The default of 12 ends up as pixels, since createLabel applies textSize in
            // COMPLEX_UNIT_PX.
            textSize = a.getDimension(
                5,
                12f
            )
            val regularTypefaceResId = a.getResourceId(
                4,
                -1)
            if (regularTypefaceResId != -1) {
                regularTypeface = ResourcesCompat.getFont(context, regularTypefaceResId)!!
            }
            // A result of -1, the default returned when the attribute is unset, is replaced by
            // black.
            regularColor = a.getColor(
                3,
                -1)
                .takeIf { it != -1 } ?: Color.BLACK
            boldColor = a.getColor(
                1,
                -1)
                .takeIf { it != -1 } ?: Color.BLACK
        } finally {
            // Runs in finally, so the TypedArray is recycled even when a font lookup throws.
            a.recycle()
        }
    }

    companion object {
        @JvmStatic
        fun createLabel(linear: InstructionalLinearLayout, labelText: String): LabelTextView {
            val ctx = linear.context
            return LabelTextView(ctx).apply {
                gravity = Gravity.START
                text = labelText
                setBoldTypeface(linear.boldTypeface)
                setRegularTypeface(linear.regularTypeface)
                regularColor = linear.regularColor
                setTextSize(TypedValue.COMPLEX_UNIT_PX, linear.textSize)
                boldColor = linear.boldColor
                setLineSpacing(1.5f)
                layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // toInt truncates, so a spacing of 12.7 px gives a 12 px margin.
                        topMargin = linear.spaceBetweenLabels.toInt()
                    }
                text?.also {
                    f_2.q0(
                        this,
                        it.toString(),
                        regularTypeface,
                        boldTypeface,
                        regularColor,
                        boldColor,
                        textSize.toInt(),
                        lineSpacing,
                        textAlignment
                    )
                }
                // Added last, so the view joins linear with all styling already applied.
                linear.addView(this)
            }
        }
    }
}
