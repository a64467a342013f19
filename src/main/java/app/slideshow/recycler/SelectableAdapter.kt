/*
 * Shows a list of arbitrary items through a caller-supplied view binding inflater, tracking one
 * selected item and a separate set of multi-selected items. addItem fills the list and both
 * selections; onBindViewHolder then works out each row's flags, spacing and tag and passes the row
 * to the optional ItemCallback to draw it. One ClickHandler instance handles clicks for every row.
 */
package app.slideshow.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBinding
import app.clicks.ClickHandler

class SelectableAdapter(
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
    val factory: RecyclerViewHost,
) : RecyclerView.Adapter<ViewHolder>() {

    val items = ArrayList<Any?>()
    val clickListener = ClickHandler(this, 5)

    var selectedItem: Any? = null
    val selectedItems = ArrayList<Any?>()
    var selectedPosition = 0
    var bottomMargin = 0
    var listener: ItemCallback? = null
    val host: RecyclerViewHost? get() = factory
    var itemSpacing: Int
        get() = bottomMargin
        set(value) { bottomMargin = value }

    fun addItem(item: Any?, selected: Boolean, index: Int? = null, addToSelections: Boolean = false) {
        val placement = index ?: itemCount
        items.add(placement, item)
        if (selected) {
            // Stored one-based: inserting a selected item at index 2 sets selectedPosition to 3.
            selectedPosition = placement + 1
            selectedItem = item
        }
        if (addToSelections) {
            selectedItems.add(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewBindingHolder(inflater.invoke(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as ViewBindingHolder

        val item =  items[position]
        // Selection is matched with equals against selectedItem, so an equal duplicate in the list
        // also binds as selected.
        val isSelected = if (item == selectedItem) 1 else 0
        // Every row except the last gets bottomMargin as spacing below it; the last row's margin
        // is left as it is.
        if (position != itemCount - 1) {
            val mp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            mp.bottomMargin = bottomMargin
        }

        // The tag has the form position_flag: row 3 holding the selected item gets "3_1", and any
        // other row 3 gets "3_0".
        val map = "position_isSelected".replace("position", position.toString()).replace("isSelected", isSelected.toString())
        holder.itemView.tag = map

        val isItemSelected = selectedItems.contains(item)
        listener?.bind(holder, item, isSelected==1, isItemSelected)
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun getItemCount()= items.size

}
