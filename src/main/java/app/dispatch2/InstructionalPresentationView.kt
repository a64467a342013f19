/*
 * A ConstraintLayout that inflates its own layout, finds a close image, a RecyclerView and a
 * circle page indicator, and shows the list through one adapter. Whatever is assigned to callback
 * is passed on to that adapter's state.
 */
package app.dispatch2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforrca.R
import kotlin.properties.Delegates
import me.relex.circleindicator.CircleIndicator2
import app.bindings.ImageOverlayBinding

class InstructionalPresentationView: ConstraintLayout {

    val binding: ImageOverlayBinding
    private val callbackStore = InstructionalAdapter()
    /**
     * The observer copies every new callback value, null included, into the adapter's state, so
     * later assignments reach the list without any extra call.
     */
    private val callbackProperty = Delegates.observable<RecycleViewCallbackType?>(null) { _, _, it -> callbackStore.state = it }
    var callback: RecycleViewCallbackType? by callbackProperty
    val closeButton: AppCompatImageView get() = binding.imageHolder

    constructor(context: Context) : super(context) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search the children of this view.
        val view = View.inflate(context, R.layout.instructional_presentation_view, this)
        // Each required child is looked up by ID, and a missing one stops construction with the
        // ID's resource name in the message.
        val closeView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeIV)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeIV))
        val itemsView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.itemsRV)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemsRV))
        val indicator = ViewBindings.findChildViewById<CircleIndicator2>(view, R.id.pageIndicator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pageIndicator))
        binding = ImageOverlayBinding(view, closeView, itemsView, indicator, 0)
        // This is the same adapter instance that receives callback updates, so the list and the
        // callback stay linked.
        itemsView.adapter = callbackStore
    }

    private fun setStyle(set: AttributeSet?) {

    }

}
