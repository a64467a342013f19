/*
 * After each edit, rebuilds the adapter's visible rows from allItems. It keeps the names that
 * contain the typed text, ignoring case, and then redraws the whole list.
 */
package app.ui.appselection

import android.text.Editable
import android.text.TextWatcher
import app.bindings.EditFormBinding

/** Filters the all-apps list by the typed text while the search is open. */
class SearchTextWatcher(private val fragment: AppSelectionFragment, private val binding: EditFormBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Nothing happens until the recycler holds an AppsAdapter.
        val adapter = binding.nameRecycler.adapter as? AppsAdapter ?: return
        // A null editable counts as no text, and every name contains that, so clearing the search
        // brings back the full list.
        val query = s?.toString().orEmpty()
        adapter.visibleItems.clear()
        adapter.visibleItems.addAll(adapter.allItems.filter { it.name.contains(query, ignoreCase = true) })
        adapter.notifyDataSetChanged()
    }
}
