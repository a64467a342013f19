/*
 * Reacts to a tap on a bank item by placing it in the first placeholder slot of the top strip and
 * scrolling there shortly after. It then removes the item from its bank section and syncs the
 * strip. Nothing changes when there is no delegate, no top strip or no placeholder left.
 */
package app.strip.bank

import shared.PlaceholderItem
import shared.RecycleViewCallback
import shared.StripItem
import shared.UserStripItem

class ItemClickHandler(private val receiver: StripBankView) : (StripItem, Int) -> Unit {

    override fun invoke(item: StripItem, position: Int) {
        receiver.collectionDelegate?.let { del ->
            val listItem = item as UserStripItem
            var hasSaved = false

            val topStripView = (del as RecycleViewCallback).topStrip
            topStripView?.let { topView ->

                // replace item
                val adapter = topView.listAdapter
                // indexOfFirst yields -1 when the strip holds no placeholder, which leaves the
                // strip untouched and skips the save.
                val ph = adapter.items.indexOfFirst { it is PlaceholderItem }

                val positionToUpdate = when(ph) {
                    -1 -> null
                    else -> {
                        adapter.items[ph] = listItem
                        adapter.notifyItemChanged(ph)
                        ph
                    }
                }

                // scroll to the added item
                positionToUpdate?.let { p ->
                    hasSaved = true
                    topView.addItemsHandler.postDelayed({
                        topView.recycleView.scrollToPosition(p)
                    }, 100)
                }

                // save
                if (hasSaved) {
                    val group = receiver.idToGroupMap[listItem.id]
                    group?.let { grp ->
                        val t = GroupItemTask(receiver, listItem, grp, 1)
                        receiver.runWithoutScrollListener(t)
                    }
                    topView.syncStripItems()
                    println("Saved!")
                }


            }
        }

        println("Item click: $item")
    }


}
