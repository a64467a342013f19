package app.dialogs

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.bindings.FloatingListBinding
import app.ui.BankLoadAction
import app.ui.TopStripLoadAction
import app.ui.TouchPadFragment
import com.bravovik.remoteforrca.topstrip.shared.PlaceholderItem
import com.bravovik.remoteforrca.topstrip.top.TopStripView
import ext.fadeIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * INTERIM stand-in for app/dialogs/ActionHandler.kt while that file is left out (issue 11 brings it
 * in and deletes this file). Only the touch pad's kinds are here, as in that file: 7 fills the top
 * strip's slots (onProgress), 8 and 9 take the loaded bank to the bank and to the strip (onResults).
 */
class ActionHandler(val kind: Int, val owner: Any?, val payload: Any?) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = throw UnsupportedOperationException("kind $kind")

    fun onProgress(seconds: Int) {
        val component = owner as TopStripView
        component.maxStripItems = seconds
        TopStripView.configureRecycleView(component, seconds)
        @Suppress("UNCHECKED_CAST")
        val map = payload as HashMap<Int, app.strip.ListItem>
        for (index in 0 until seconds) {
            val listAdapter = component.listAdapter
            listAdapter.items.add(map[index] ?: PlaceholderItem())
            listAdapter.notifyItemChanged(listAdapter.items.size - 1)
        }
        val listView = component.recycleView as RecyclerView
        listView.alpha = 0.0f
        listView.fadeIn()
    }

    fun onResults(map: HashMap<*, *>) {
        val screen = owner as TouchPadFragment
        if (kind == 8) {
            @Suppress("UNCHECKED_CAST")
            val block = BankLoadAction(payload as (Any?) -> Any?, map, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            // The Java coroutine bodies do not take a dispatcher themselves: they start on Main from here.
            screen.lifecycleScope.launch(Dispatchers.Main) { block() }
        } else {
            @Suppress("UNCHECKED_CAST")
            val block = TopStripLoadAction(screen, payload as FloatingListBinding, map, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            screen.lifecycleScope.launch(Dispatchers.Main) { block() }
        }
    }
}
