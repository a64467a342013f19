/*
 * For kind 0 a click enters edit mode; for any other kind it removes the clicked item. Removal
 * reads the position from the parent view's tag, detaches the item from its bank group if it has
 * one, stops its animation, puts a PlaceholderItem in its slot so the list keeps its size, and
 * then syncs the strip's items.
 */
package app.topstrip

import android.view.View
import android.view.ViewGroup
import app.strip.bank.GroupItemTask
import app.strip.bank.StripBankView
import com.bravovik.remoteforrca.topstrip.shared.ListItem
import com.bravovik.remoteforrca.topstrip.shared.PlaceholderItem
import com.bravovik.remoteforrca.topstrip.shared.RecycleViewCallback
import com.bravovik.remoteforrca.topstrip.top.TopStripView

class ItemRemoveClick(val stripView: TopStripView, val kind: Int) : (View) -> Unit {

    fun removeItem(v: View) {
        when (kind) {
            0 -> {
                stripView.enterEditMode()
            }
            else -> {
                // A missing parent, a null callback chain or a slot that does not hold a ListItem
                // ends the removal before anything changes.
                val itemView = v.parent as? ViewGroup ?: return
                val position = itemView.tag as Int
                val recycleViewCallback = stripView.recycleViewCallback ?: return
                val callback = (recycleViewCallback as RecycleViewCallback).callbacks ?: return
                val items = stripView.adapter.items
                val stripItem = items[position] as? ListItem ?: return
                val bank = callback as StripBankView
                val group = bank.idToGroupMap[stripItem.id]
                // The group step runs only when the item's id maps to a group, wrapped in
                // runWithoutScrollListener on the bank.
                if (group != null) {
                    bank.runWithoutScrollListener(GroupItemTask(bank, stripItem, group, 0))
                }
                stripView.stopItemAnimation(position)
                val listAdapter = stripView.listAdapter
                listAdapter.items.set(position, PlaceholderItem())
                listAdapter.notifyItemChanged(position)
                println("Removed item from position: $position")
                stripView.syncStripItems()
                println("Saved!")
            }
        }
    }

    override fun invoke(p1: View) {
        removeItem(p1)
    }
}
