/*
 * A text span that paints its text in a fixed colour, optionally underlined. When tapped, it
 * clears the selection and passes the click to the listener held as the pair's second value.
 */
package app.text

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ClickableLinkSpan(
    private val linkColor: Int,
    private val underlineText: Boolean,
    private val clickTarget: Pair<*, *>
) : ClickableSpan() {

    override fun onClick(view: View) {
        val textView = view as TextView
        val text = textView.text
        // Collapsing the selection to offset 0 removes any highlight the tap left. The text must
        // be Spannable or this cast throws.
        Selection.setSelection(text as Spannable, 0)
        view.invalidate()
        // The second value of the pair is the listener that receives the click.
        (clickTarget.second as View.OnClickListener).onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = linkColor
        textPaint.isUnderlineText = underlineText
    }
}
