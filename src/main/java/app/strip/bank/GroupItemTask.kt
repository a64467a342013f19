/*
 * Runs as a deferred action that either inserts a bank item into its category section or removes
 * it, keeping the section adapter's header map in step. taskId 0 inserts and any other value
 * removes. Both paths edit the strip adapter's items and the header keys in place, then reattach
 * the section adapter so the list rebinds.
 */
package app.strip.bank

import shared.ItemCategory
import shared.UserStripItem

class GroupItemTask(
    private val receiver: StripBankView,
    private val item: UserStripItem,
    private val group: ItemCategory,
    private val taskId: Int
) : () -> Unit {

    override fun invoke() {
        when (taskId) {
            0 -> addItem()
            else -> removeItem()
        }
    }

    private fun addItem() {
        val str1Adapter = receiver.listAdapter
        val itemsRV = receiver.binding.itemsRV

        val groupName = itemsRV.context.getString(group.resName)
        var addIndex = 0

        val headers = str1Adapter.sections
        // Descending order moves the headers furthest down first, so shifting a key to key+1 never
        // overwrites a header that has not moved yet. The key list is a copy, so editing the map
        // inside the loop is allowed.
        val keys = headers.keys.sorted().reversed()

        for ((index, position) in keys.withIndex()) {
            if (headers[position]!!.label == groupName) {
                // Subtracts the headers above this one to get the item index of the group's first
                // entry: with headers at 0, 4 and 9 and a match at 4, addIndex is 4 - 1 = 3.
                addIndex = position - (keys.size - (index + 1))
                break
            } else {
                headers[position]!!.order += 1
                headers[position+1] = headers[position]!!
                headers.remove(position)
            }
        }

        val s1Adapter = str1Adapter.stripAdapter
        if (s1Adapter.items.size >= addIndex) {
            s1Adapter.items.add(addIndex, item)
        } else {
            s1Adapter.items.add(item)
        }
        itemsRV.adapter = str1Adapter
    }

    private fun removeItem() {
        val str1Adapter = receiver.listAdapter
        val itemsRV = receiver.binding.itemsRV
        val s1Adapter = str1Adapter.stripAdapter

        val ref = (s1Adapter.items as ArrayList<UserStripItem>).firstOrNull { it.id == item.id }
        ref?.let {
            val indexOfItemToRemove = s1Adapter.items.indexOf(ref)
            s1Adapter.items.removeAt(indexOfItemToRemove)

            val groupName = itemsRV.context.getString(group.resName)
            val headers = str1Adapter.sections
            var firstCandiItemChecked = false
            // Ascending order lets each header after the group move up by one without overwriting
            // a header that has not moved yet.
            val sortedIndices = headers.keys.toList().sorted()
            for (position in sortedIndices) {
                val label = headers[position]!!.label
                if (label == groupName) {
                    firstCandiItemChecked = true
                    continue
                }
                if (firstCandiItemChecked) {
                    headers[position]!!.order -= 1
                    headers[position-1] = headers[position]!!
                    headers.remove(position)
                }
            }
            itemsRV.adapter = str1Adapter
        }
    }

}
