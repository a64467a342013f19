/*
 * One two-argument callback whose job is chosen by kind, and the meaning of each field depends on
 * that kind. Kind 0 parses key-layout XML bytes and scales each key's position and size by the
 * given factor. It adds a clickable view per key to a RelativeLayout, then runs an optional
 * Runnable. Any other kind calls an optional function, then opens LearnMoreActivityNew with an
 * input type.
 */
package app.remote2

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.c_2
import com.bravovik.remoteforrca.learnmore.LearnMoreActivityNew
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import keys.StreamHolder
import org.w3c.dom.Document
import org.w3c.dom.Element
import states.InputType

class RemoteLayoutAction(
    private val owner: Any?,
    private val target: KeyEvent.Callback,
    private val callback: Any?,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Scale example: with a factor of 1.5, a key at x=100 and width=40 gets leftMargin
                // 150 and width 60; toInt truncates, so 33.9 becomes 33.
                val remoteScalar = (p1 as Number).toDouble()
                val imageBytes = p2 as ByteArray
                val container = owner as StreamHolder
                val remotePlaceholder = target as RelativeLayout
                // A parse error yields null instead of propagating from this block.
                val document: Document? = try {
                    val documentBuilderFactory = DocumentBuilderFactory.newInstance()
                    val documentBuilder = documentBuilderFactory.newDocumentBuilder()
                    val doc = documentBuilder.parse(ByteArrayInputStream(imageBytes))
                    // normalize merges adjacent text nodes before the elements are read.
                    doc.documentElement.normalize()
                    doc
                } catch (e: Exception) {
                    null
                }
                // Only the first "keys" element is used.
                val keysElem = (c_2.A(document!!, "keys")[0]) as Element
                val keysElems = c_2.B(keysElem, "key") as ArrayList<Element>
                for (keyElem in keysElems) {
                    try {
                        val key = keyElem.getAttribute("name")
                        val left = keyElem.getAttribute("x").toDouble() * remoteScalar
                        val top = keyElem.getAttribute("y").toDouble() * remoteScalar
                        val width = keyElem.getAttribute("width").toDouble() * remoteScalar
                        val height = keyElem.getAttribute("height").toDouble() * remoteScalar

                        val btn = View(remotePlaceholder.context)
                        // The key name is stored as the view's tag, and every key view shares the
                        // same listener.
                        btn.tag = key
                        val layoutParams = RelativeLayout.LayoutParams(width.toInt(), height.toInt())
                        layoutParams.leftMargin = left.toInt()
                        layoutParams.topMargin = top.toInt()
                        btn.layoutParams = layoutParams
                        // The holder's listener must be a View.OnClickListener, or this cast
                        // throws and the key is skipped.
                        val clickListener = container.clickListener as View.OnClickListener
                        btn.setOnClickListener(clickListener)
                        remotePlaceholder.addView(btn)
                    } catch (e: Exception) {
                        println(e)
                    }
                }
                (callback as Runnable?)?.run()
            }

            else -> {
                (owner as (() -> Any?)?)?.invoke()
                // For any kind other than 0, target must be an Activity and callback an InputType.
                val activity: Activity = target as Activity
                val inputType: InputType = callback as InputType
                val intent = Intent(activity, LearnMoreActivityNew::class.java).apply {
                    // The input type is passed under the "first_state" extra.
                    putExtra("first_state", inputType)
                }
                activity.startActivity(intent)
            }
        }
    }
}
