/*
 * Handles search-screen callbacks, with the action chosen by the integer type given at
 * construction. Type 0 stops the running search, sets the connected_at_least_once preference and
 * connects to a found device. Type 1 connects to a saved device. Type 2 removes the saved device
 * at a list position. Each type casts its argument differently, and any other type does nothing.
 */
package app.search

import app.device.Device
import app.device.DeviceBase
import app.storage.DeviceStore
import app.strip.TitleHolder
import com.bravovik.remoteforrca.search.SearchActivityNew

/**
 * @param type - the reference type:
 * 0: connect to search item
 * 1: connect to my devices item
 * 2: remove item
 */
class SearchActivityReference(private val searchActivity: SearchActivityNew, private val type: Int) :
    ((Any) -> Unit?) {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                val device = p1 as DeviceBase
                searchActivity.stopSearch()
                rg.PreferenceUtils.putTrue(com.google.android.gms.common.api.internal.a_2.c(), "connected_at_least_once")
                searchActivity.connectTo(device)
            }

            1 -> {
                val device = p1 as Device
                print("connecting to: ${device.deviceName}")
                searchActivity.connectTo(device)
            }

            2 -> {
                val position = (p1 as Int)
                val holder =
                    searchActivity.binding.myDevicesRV.findViewHolderForLayoutPosition(position)
                // Removal happens only when the row at that position is a TitleHolder; otherwise
                // the call is ignored.
                if (holder is TitleHolder) {
                    searchActivity.myDevicesListAdapter.apply {
                        val removedItem =
                            items.removeAt(position) as DeviceBase
                        // A device with a null name leaves the DeviceStore untouched.
                        removedItem.deviceName?.let { DeviceStore.remove(it) }
                        notifyDataSetChanged()
                        refreshDecorations(searchActivity.binding.myDevicesRV)
                    }
                }
            }
        }
    }

}
