package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.bindings.ListItemBinding
import app.clicks.FocusChangeHandler
import app.device.DeviceBase
import app.devices.DeviceEntry
import app.search.SearchActivityReference
import app.strip.ItemClickListener
import app.strip.TitleHolder
import app.strip.TransitionEndListener
import com.bravovik.remoteforrca.R

/**
 * INTERIM stand-in for app/adapter/DeviceListOwner.kt while that file is left out (its mode 0, the
 * slideshow music list, needs the slideshow screens). Whoever brings DeviceListOwner.kt in deletes
 * this file. Only mode 1, the saved devices of the search screen, is here, as in that file.
 */
class DeviceListOwner(callback: SearchActivityReference?, itemClickListener: SearchActivityReference?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mode: Int = 1
    val callbacks: Any? = callback
    val pendingDownloads: Any? = itemClickListener
    var items: ArrayList<Any> = ArrayList()

    @JvmField
    var editing = false
    var editMode: Boolean
        get() = editing
        set(value) { editing = value }
    val clickListener: View.OnClickListener = ItemClickListener(this, 0)
    var playingPosition: Any? = FocusChangeHandler(this, 2)
    var selectedPosition: Any? = ItemClickListener(this, 1)

    @Suppress("UNCHECKED_CAST")
    val devices: List<DeviceBase>
        get() = items as List<DeviceBase>

    fun onItemClick(item: Any) {
        (callbacks as SearchActivityReference).invoke(item)
    }

    fun onPositionClick(position: Int) {
        (pendingDownloads as SearchActivityReference).invoke(position)
    }

    fun refreshDecorations(recyclerView: RecyclerView) = updateListHeight(recyclerView)

    fun updateListHeight(recyclerView: RecyclerView) {
        val container = recyclerView.parent as ViewGroup
        if (items.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val minHeight = items.size * recyclerView.resources.getDimensionPixelSize(R.dimen.search_list_item_height)
        val layoutParams = recyclerView.layoutParams
        layoutParams.height = minHeight + recyclerView.resources.getDimensionPixelSize(R.dimen.search_rv_vertical_padding) * 2
        recyclerView.layoutParams = layoutParams
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TitleHolder
        val idx: DeviceBase = items[position] as DeviceEntry
        holder.binding.nameText.text = idx.deviceName
        holder.binding.ipAddressText.text = idx.ipAddress
        holder.binding.secondaryIcon.visibility = View.GONE
        holder.binding.primaryIcon.visibility = View.VISIBLE
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(clickListener)
        val layoutParams = holder.itemView.layoutParams
        with(layoutParams as ViewGroup.MarginLayoutParams) {
            if (position == 0) {
                this.topMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.search_rv_vertical_padding)
            } else {
                this.topMargin = 0
            }
        }
        holder.binding.nameEditText.tag = position
        holder.binding.nameEditText.onFocusChangeListener = playingPosition as View.OnFocusChangeListener?
        holder.binding.actionButton.tag = position
        holder.binding.actionButton.setOnClickListener(selectedPosition as View.OnClickListener?)
        if (editMode) {
            holder.binding.nameText.visibility = View.GONE
            holder.binding.nameEditText.visibility = View.VISIBLE
            holder.binding.nameEditText.setText(idx.deviceName)
            holder.binding.rootLayout.isClickable = false
            animateAlignment(holder.binding, true, false)
        } else {
            holder.binding.rootLayout.isClickable = true
            holder.binding.nameText.visibility = View.VISIBLE
            holder.binding.nameEditText.visibility = View.GONE
            animateAlignment(holder.binding, false, false)
        }
        holder.itemView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_search, parent, false))
        return TitleHolder(binding)
    }

    companion object {

        @JvmStatic
        fun setEditMode(listItemBinding: ListItemBinding, isMatchParent: Boolean, animated: Boolean) =
            animateAlignment(listItemBinding, isMatchParent, animated)

        @JvmStatic
        fun animateAlignment(listItemBinding: ListItemBinding, isMatchParent: Boolean, animated: Boolean) {
            val iv = listItemBinding.actionButton
            val constraintSet = ConstraintSet()
            constraintSet.clone(listItemBinding.rootLayout)
            val constraintLayout = listItemBinding.rootLayout
            if (isMatchParent) {
                constraintSet.clear(iv.id, 7)
                constraintSet.connect(iv.id, 6, constraintLayout.id, 6, 0)
            } else {
                constraintSet.clear(iv.id, 6)
                constraintSet.connect(iv.id, 7, constraintLayout.id, 6, 0)
            }
            if (animated) {
                val changeBounds = ChangeBounds()
                changeBounds.setInterpolator(AccelerateDecelerateInterpolator())
                changeBounds.setDuration(150)
                changeBounds.addListener(TransitionEndListener())
                TransitionManager.beginDelayedTransition(constraintLayout, changeBounds)
            }
            constraintSet.applyTo(constraintLayout)
        }
    }
}
