package app.strip

import android.view.View
import app.adapter.DeviceListOwner

/**
 * An OnClickListener that reads the clicked position from the view's tag and passes it to a
 * callback of the specified [DeviceListOwner].
 *
 * @property receiver the owner whose callbacks are invoked
 * @property mode 0 passes the item at the position, any other value passes the position itself
 */
class ItemClickListener(
    val receiver: DeviceListOwner,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 looks the tag up in receiver.items, so the tag must still be a valid index
            // there; a view without an Int tag throws.
            0 -> receiver.onItemClick(receiver.items[v!!.tag as Int])
            else -> receiver.onPositionClick(v!!.tag as Int)
        }
    }

}
