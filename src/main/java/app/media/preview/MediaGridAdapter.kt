/*
 * Shows media assets as thumbnails in a RecyclerView and loads each image from its URI string with
 * Glide. updateItems replaces the whole list and redraws it. Each bound cell gets its position as
 * the view's tag and the one shared ClickHandler. A cell's border shows only when its position
 * equals selectedPosition, so a new selection shows once the affected cells are bound again.
 */
package app.media.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.SwitchItemBinding
import app.clicks.ClickHandler
import app.remote.core.MediaAsset
import com.bravovik.remoteforrca.R
import com.bumptech.glide.Glide

/**
 * The cast preview's grid of picked media (the "AppsAdapter" its screen and ClickHandler 11 name):
 * a tap moves the selection border and shows the item.
 */
class MediaGridAdapter(var listener: CastMediaCallbacks?) : RecyclerView.Adapter<ConstraintViewHolder>() {
    val items = ArrayList<MediaAsset>()
    /**
     * Null means no cell shows a border; each bind compares its position against this value.
     */
    var selectedPosition: Int? = null
    var previousPosition: Int? = null
    /**
     * Created once per adapter and shared by every cell, rather than made again on each bind.
     */
    private val clickListener = ClickHandler(this, 11)

    fun updateItems(assets: List<MediaAsset>) {
        items.clear()
        items.addAll(assets)
        // Rebinds every visible cell, so borders refresh too; selectedPosition is kept, and if it
        // lies past the new list's end no border shows.
        notifyDataSetChanged()
    }

    /** The border shows only on the selected item. */
    fun updateSelectionBorder(position: Int, border: View?) {
        // A null border view is skipped; INVISIBLE rather than GONE keeps the border's layout
        // space, so the cell's layout does not change with the selection.
        border?.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstraintViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself; the cast throws if
        // the layout's root is not a ConstraintLayout.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cast_media, parent, false) as ConstraintLayout
        return ConstraintViewHolder(SwitchItemBinding(root, root.findViewById(R.id.iv), root.findViewById(R.id.selected_border_view)))
    }

    override fun onBindViewHolder(holder: ConstraintViewHolder, position: Int) {
        val view = holder.binding.switchView
        // Views are recycled across positions, so the tag is set again on every bind.
        view.tag = position
        view.setOnClickListener(clickListener)
        // Glide clears any earlier request on this recycled image view before the new load;
        // secondView must be an AppCompatImageView or the cast throws.
        Glide.with(view).load(items[position].uriString).into(holder.binding.secondView as AppCompatImageView)
        updateSelectionBorder(position, holder.binding.selectedBorderView)
    }

    override fun getItemCount() = items.size
}
