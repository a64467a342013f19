package stripactions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.prefs.PrefsStore
import app.strip.ListItem
import app.strip.RecycleViewCallback
import app.strip.StripAdapter
import app.strip.adapter.ItemCategory
import app.strip.bank.ItemClickHandler
import app.strip.bank.SectionAdapter
import app.strip.bank.StripBankView
import app.strip.bank.StripItem
import app.strip.bank.StripMeasureRunnable
import app.ui.TouchPadFragment
import com.bravovik.remoteforrca.R
import com.google.android.gms.common.api.internal.a_2

/**
 * The strip bank's two steps (the cast lambda's bank kinds under the touch pad's names): kind 5 opens
 * the bank over the touch pad with the loaded items, kind 4 fills its grid once the span count is known.
 */
class StripKeyAction(
    private val holder: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            4 -> {
                val spanCount = arg as Int
                val view = holder as StripBankView
                val items = payload as HashMap<ItemCategory, ArrayList<ListItem>>
                // Every item id maps to its group, so an item taken off the strip finds its way back.
                val idToGroupMap = HashMap<String, ItemCategory>()
                for ((key, groupItems) in items) {
                    for (item in groupItems) idToGroupMap[item.id] = key
                }
                view.idToGroupMap = idToGroupMap
                // Items already on the strip are not offered again.
                val savedItems = extra as Map<*, *>?
                if (savedItems != null) {
                    for (savedId in savedItems.values) {
                        for (groupItems in items.values) groupItems.removeAll { it.id == savedId }
                    }
                }
                val recyclerView = view.binding.itemsRV!!
                val decoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(ContextCompat.getDrawable(view.context, R.drawable.strip_bank_items_vertical_divider)!!)
                recyclerView.addItemDecoration(decoration)
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = GridLayoutManager(view.context, maxOf(1, spanCount))
                val baseAdapter = StripAdapter(ItemClickHandler(view))
                val sortedList = ArrayList<Any>()
                val headers = ArrayList<StripItem>()
                // Each header sits at the adapter position after the items and headers above it.
                for (key in items.keys.sortedBy { it.ordinal }) {
                    val groupItems = items[key]!!
                    if (groupItems.isEmpty()) continue
                    val header = StripItem(key.ordinal, view.context.getString(key.resName))
                    header.order = sortedList.size + headers.size
                    headers.add(header)
                    sortedList.addAll(groupItems.sortedBy { it.id })
                }
                view.listAdapter = SectionAdapter(recyclerView, baseAdapter)
                baseAdapter.items = sortedList
                for (header in headers) view.listAdapter.sections[header.order] = header
                recyclerView.adapter = view.listAdapter
            }
            else -> {
                val bankItems = arg as HashMap<ItemCategory, ArrayList<ListItem>>
                val binding = (holder as TouchPadFragment).binding ?: return
                val container = binding.bottomView as ConstraintLayout
                val view = StripBankView(binding.listView.context)
                val controller = payload as RecycleViewCallback
                controller.callbacks = view
                view.callback = controller
                view.collectionDelegate = controller
                val savedItems = (a_2.c() as PrefsStore).getMap(extra as String)
                // The bank stays hidden until its entry animation places it (StripAnimRunnable 0).
                view.visibility = View.INVISIBLE
                container.visibility = View.VISIBLE
                container.bringToFront()
                container.post {
                    container.addView(view)
                    val spacing = view.resources.getDimension(R.dimen.top_strip_spacing_between_items)
                    container.post(StripMeasureRunnable(container, view, spacing, StripKeyAction(view, bankItems, savedItems, 4)))
                }
            }
        }
    }
}
