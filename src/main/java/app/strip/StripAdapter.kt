/*
 * Backs a RecyclerView in one of two modes fixed by the constructor: mode 0 shows DeviceBase
 * entries as search rows, and mode 1 shows StripItem entries, each with a layout matching its
 * subtype. Both modes read the shared items list by position, store that position in each row's
 * tag and attach the same ClickHandler. In mode 1 getItemViewType returns the position, so
 * createStripViewHolder can look up the item and choose its binding, and bindStripItem later fills
 * that binding.
 */
package app.strip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.clicks.ClickHandler
import app.device.DeviceBase
import app.search.SearchActivityReference
import com.bumptech.glide.Glide
import com.bravovik.remoteforrca.R
import app.bindings.ListItemBinding as ListItemSearchBinding
import com.bravovik.remoteforrca.databinding.StripItemHeaderViewBinding
import com.bravovik.remoteforrca.databinding.StripItemImageAndLabelViewBinding
import com.bravovik.remoteforrca.databinding.StripItemImageViewBinding
import com.bravovik.remoteforrca.databinding.StripItemLabelViewBinding
import com.bravovik.remoteforrca.databinding.StripItemPlaceHolderViewBinding
import com.bravovik.remoteforrca.topstrip.shared.StripItem
import com.bravovik.remoteforrca.topstrip.shared.StripItemImageAndLabelType
import com.bravovik.remoteforrca.topstrip.shared.StripItemImageType
import com.bravovik.remoteforrca.topstrip.shared.StripItemLabelType
import com.bravovik.remoteforrca.topstrip.shared.StripItemPlaceHolderType
import com.bravovik.remoteforrca.topstrip.shared.StripViewHolder
import w.m_2

/**
 * Adapter serving either the search results list (mode 0) or the top strip items (mode 1).
 */
class StripAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only by the constructors and never changed; every override branches on it.
     */
    val mode: Int
    /**
     * Holds the constructor argument unchanged, either the two-argument function or the
     * SearchActivityReference, and callback returns it as is.
     */
    val listener: Function<*>
    /**
     * Entries must match the mode, DeviceBase in mode 0 and the StripItem subtypes in mode 1, or
     * the casts below throw ClassCastException.
     */
    @JvmField
    var items: ArrayList<Any>
    /**
     * One listener instance is shared by every row and built with this adapter and a code that
     * differs per mode.
     */
    val clickListener: ClickHandler
    val callback get() = listener

    /**
     * Strip-mode constructor, which pairs mode 1 with code 23 for the click handler.
     */
    constructor(listener: Function2<*, *, *>) : super() {
        mode = 1
        this.listener = listener
        items = ArrayList()
        clickListener = ClickHandler(this, 23)
    }

    /**
     * Search-mode constructor, which pairs mode 0 with code 22 for the click handler.
     */
    constructor(listener: SearchActivityReference) : super() {
        mode = 0
        this.listener = listener
        items = ArrayList()
        clickListener = ClickHandler(this, 22)
    }

    /**
     * The tag is set before the listener so a click can be tied to this position, then the views
     * are filled according to the binding class that createStripViewHolder picked from the same
     * item.
     */
    fun bindStripItem(holder: StripViewHolder, position: Int) {
        val binding = holder.binding
        binding.root.tag = position
        binding.root.setOnClickListener(clickListener)
        when (binding) {
            is StripItemImageViewBinding -> {
                val item = items[position] as StripItemImageType
                Glide.with(binding.root.context).load(item.image).into(binding.iv)
            }
            is StripItemLabelViewBinding -> {
                val item = items[position] as StripItemLabelType
                binding.titleTV.text = item.label
            }
            is StripItemPlaceHolderViewBinding -> {
                // Only the cast runs, so a wrong entry still fails here, and the placeholder view
                // stays as inflated.
                val item = items[position] as StripItemPlaceHolderType
            }
            is StripItemHeaderViewBinding -> {
                // header items are never created, so binding one always fails
                m_2.c(items[position]!!)
                throw NullPointerException()
            }
            is StripItemImageAndLabelViewBinding -> {
                val item = items[position] as StripItemImageAndLabelType
                binding.titleTV.text = item.label
                Glide.with(binding.root.context).load(item.image).into(binding.iv)
            }
            else -> throw RuntimeException("What is dis binding??")
        }
    }

    /**
     * With viewType 3, items[3] is read and the view for its subtype is inflated without attaching
     * it to parent. Any other StripItem subtype throws.
     */
    fun createStripViewHolder(parent: ViewGroup, viewType: Int): StripViewHolder {
        // in strip mode the view type is the item position
        val item = items[viewType] as StripItem
        val binding: ViewBinding = when (item) {
            is StripItemImageType -> StripItemImageViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            is StripItemLabelType -> StripItemLabelViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            is StripItemPlaceHolderType -> StripItemPlaceHolderViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            is StripItemImageAndLabelType -> StripItemImageAndLabelViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            else -> throw RuntimeException("What is dis strip item??: $item")
        }
        return StripViewHolder(binding)
    }

    /**
     * Mode 0 inflates list_item_search and wraps it with ListItemSearchBinding.bind, and any other
     * mode hands off to createStripViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> SearchViewHolder(
                ListItemSearchBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_search, parent, false))
            )
            else -> createStripViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as SearchViewHolder
                val deviceBase = items[position] as DeviceBase
                // Shows the name and IP address, hiding the letter view and the edit field in
                // favour of the image and the title text view.
                holder.binding.apply {
                    titleTV.text = deviceBase.deviceName
                    subtitleView.text = deviceBase.ipAddress
                    letterView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    titleET.visibility = View.GONE
                    titleTV.visibility = View.VISIBLE
                }
                // The position goes into the tag, as bindStripItem also does for strip rows.
                holder.itemView.tag = position
                holder.binding.actionButton.visibility = View.GONE
                holder.itemView.setOnClickListener(clickListener)
                // Only position 0 gets the top padding dimension, and every other row resets it to
                // 0, so a recycled view never keeps the margin from an earlier bind at position 0.
                val layoutParams: ViewGroup.MarginLayoutParams =
                    holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0)
                    layoutParams.topMargin = holder.itemView.resources.getDimensionPixelSize(
                        R.dimen.search_rv_vertical_padding)
                else layoutParams.topMargin = 0
                // Assigning layoutParams again makes the view request a new layout with the
                // changed margin.
                holder.itemView.layoutParams = layoutParams
            }
            else -> bindStripItem(holder as StripViewHolder, position)
        }
    }

    /**
     * Both branches return items.size, so the count does not depend on the mode.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * In mode 1 position 2 gets view type 2, so each position has its own type, while mode 0 keeps
     * the default single type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> position
            else -> super.getItemViewType(position)
        }
    }

}
