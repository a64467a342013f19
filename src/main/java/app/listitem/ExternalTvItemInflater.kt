/*
 * Inflates the external TV list item and wraps it in a LinearTextBinding, taking inflater, parent
 * and attachToRoot in the usual view-binding inflate order.
 */
package app.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.bindings.LinearTextBinding
import com.bravovik.remoteforrca.R

object ExternalTvItemInflater : (Any?, Any?, Any?) -> androidx.viewbinding.ViewBinding {

    override fun invoke(param1: Any?, param2: Any?, param3: Any?): androidx.viewbinding.ViewBinding {
        val inflater = param1 as LayoutInflater
        val parent = param2 as ViewGroup?
        val attachToRoot = param3 as Boolean
        // Inflation never attaches the view here, so the returned root is the item itself. With
        // attachToRoot true, the parent must be non-null.
        val check = inflater.inflate(R.layout.external_tv_list_item_new, parent, false)
        if (attachToRoot) {
            parent!!.addView(check)
        }
        // If the layout lacks the tv child, this throws and names the missing resource.
        val tv = ViewBindings.findChildViewById<View>(check, R.id.tv) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(check.resources.getResourceName(R.id.tv)))
        return LinearTextBinding(check as LinearLayoutCompat, tv)
    }
}
