/*
 * Shows the strip adapter's items in a grid with section header rows placed between them. sections
 * maps each header's adapter position to its header, and toItemPosition turns other positions back
 * into item indices, so type lookup, view creation and binding go to the strip adapter. The
 * constructor registers an observer on the strip adapter and installs a span lookup on the grid,
 * so the RecyclerView must already have a GridLayoutManager. Headers appear only after setSections
 * runs, and GroupItemTask edits the map directly.
 */
package app.strip.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import app.bindings.TextItemBinding
import app.strip.StripAdapter
import com.bravovik.remoteforrca.R
import shared.StripViewHolder
import java.util.HashMap

class SectionAdapter(
    view: RecyclerView, @JvmField val stripAdapter: StripAdapter
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val sections = HashMap<Int, SectionHeader>()
    @JvmField var sectionsEnabled = true

    /**
     * Header rows use view type -1, so the strip adapter's own view types must differ from it.
     */
    private val headerType = -1

    init {
        stripAdapter.registerAdapterDataObserver(StripAdapterDataObserver(this))
        val lm = view.layoutManager as GridLayoutManager
        lm.spanSizeLookup = StripSpanSizeLookup(this, lm)
    }

    fun toItemPosition(index: Int): Int {
        if (sections.containsKey(index)) return -1 // it's a header
        var viewTypes = 0
        // Counts the headers at or above the index: with headers at 0 and 4, index 5 gives 5 - 2 =
        // 3 and index 2 gives 1.
        for (key in sections.keys.sorted()) {
            val header = sections[key]!!
            if (header.order <= index) { // header is before this position
                viewTypes += -1
            } else break
        }
        return index + viewTypes
    }

    override fun getItemViewType(position: Int): Int {
        if (sections.containsKey(position)) {
            return headerType
        }
        val pos = toItemPosition(position)
        return stripAdapter.getItemViewType(pos)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stripViewHolder = holder as StripViewHolder
        val binding = stripViewHolder.binding

        // header
        if (binding is TextItemBinding) {
            val item = sections[position]!!
            binding.title.text = item.label
        }
        // item
        else {
            val pos = toItemPosition(position)
            stripAdapter.bindStripItem(stripViewHolder, pos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == headerType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.strip_bank_item_header_view, parent, false
            )
            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleTV)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTV)
                )
            val binding = TextItemBinding(view as ConstraintLayout, titleView)
            return StripViewHolder(binding)
        }
        return stripAdapter.createStripViewHolder(parent, viewType)
    }

    /** Headers given at their first item's position; each moves down by the headers above it. */
    fun setSections(headers: Array<SectionHeader>) {
        sections.clear()
        for ((i, header) in headers.sortedBy { it.rowKey }.withIndex()) {
            // With rowKeys 0 and 3, the orders are 0 and 4, because the first header pushes the
            // second one down.
            header.order = header.rowKey + i
            sections[header.order] = header
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if (sectionsEnabled) {
            return stripAdapter.itemCount + sections.size
        }
        return 0
    }

}
