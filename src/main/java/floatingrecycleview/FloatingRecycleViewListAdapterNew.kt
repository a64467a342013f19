/*
 * Base RecyclerView adapter that stores the selected row index, starting at the first row (0).
 */
package floatingrecycleview

import androidx.recyclerview.widget.RecyclerView

/** A floating list's adapter that knows its selected row. */
abstract class FloatingRecycleViewListAdapterNew<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var selectedPosition = 0
}
