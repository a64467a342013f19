package app.strip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListItemBinding
import app.clicks.ClickHandler
import app.device.DeviceBase
import app.search.SearchActivityReference
import com.bravovik.remoteforrca.R

/**
 * INTERIM stand-in for app/strip/StripAdapter.kt while that file is left out (its mode 1, the top
 * strip, needs the touch-pad strip classes). Whoever brings StripAdapter.kt in deletes this file.
 * Only mode 0, the search results, is here, as in that file.
 */
class StripAdapter(listener: SearchActivityReference) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mode: Int = 0
    val listener: Any = listener

    @JvmField
    var items: ArrayList<Any> = ArrayList()
    val clickListener: ClickHandler = ClickHandler(this, 22)
    val callback get() = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SearchViewHolder(ListItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_search, parent, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SearchViewHolder
        val deviceBase = items[position] as DeviceBase
        holder.binding.apply {
            titleTV.text = deviceBase.deviceName
            subtitleView.text = deviceBase.ipAddress
            letterView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            titleET.visibility = View.GONE
            titleTV.visibility = View.VISIBLE
        }
        holder.itemView.tag = position
        holder.binding.removeButton.visibility = View.GONE
        holder.itemView.setOnClickListener(clickListener)
        val layoutParams: ViewGroup.MarginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (position == 0)
            layoutParams.topMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.search_rv_vertical_padding)
        else layoutParams.topMargin = 0
        holder.itemView.layoutParams = layoutParams
    }

    override fun getItemCount(): Int = items.size
}
