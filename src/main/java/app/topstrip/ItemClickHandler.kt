/*
 * Handles taps on top-strip items: a placeholder slot puts the strip into edit mode, while a
 * ListItem tapped outside edit mode clears its holder's loading state through a callback and sends
 * a key named after the item through AnimUtils.remoteFor for the touch-pad fragment. The item's
 * action picks the command: GROUP sends KeyCommand, SINGLE KeyRemove and MULTI KeyRelease, each as
 * a normal button.
 */
package app.topstrip

import androidx.recyclerview.widget.RecyclerView
import app.keyhandler.KeyCommand
import app.keyhandler.KeyRelease
import app.keyhandler.KeyRemove
import app.purchase.ButtonStyle
import app.ui.TouchPadFragment
import app.util.AnimUtils
import com.google.android.gms.common.api.internal.a_2
import com.bravovik.remoteforrca.topstrip.shared.ItemStyle
import com.bravovik.remoteforrca.topstrip.shared.ListItem
import com.bravovik.remoteforrca.topstrip.shared.PlaceholderItem
import com.bravovik.remoteforrca.topstrip.shared.RecycleViewCallback
import com.bravovik.remoteforrca.topstrip.shared.StripItem
import com.bravovik.remoteforrca.topstrip.shared.StripViewHolder
import com.bravovik.remoteforrca.topstrip.top.TopStripView

class ItemClickHandler(private val receiver: TopStripView) : (StripItem, Int) -> Unit {

    override fun invoke(item: StripItem, index: Int) {
        if (item is PlaceholderItem) {
            receiver.enterEditMode()
        } else if (!receiver.inEditMode && item is ListItem) {
            val holder = (receiver.binding.recyclerView as RecyclerView)
                .findViewHolderForAdapterPosition(index) as? StripViewHolder
            // No holder is found for a position that is not bound at the moment, for example one
            // scrolled off screen, and then nothing is sent.
            holder?.let { viewHolder ->
                a_2.g(viewHolder.viewBinding.root, 0.0f, { viewHolder.setLoading(false) }, 2)
                val callback = receiver.callback
                if (callback != null) {
                    val adapter = (callback as RecycleViewCallback).adapter
                    if (adapter != null) {
                        // A null callback or adapter skips the command silently; an adapter that
                        // is not a TouchPadFragment throws.
                        val cb = adapter as TouchPadFragment
                        when (item.action) {
                            ItemStyle.GROUP -> AnimUtils.remoteFor(cb).sendCommand(KeyCommand(item.name), ButtonStyle.NORMAL_BUTTON, null)
                            ItemStyle.SINGLE -> AnimUtils.remoteFor(cb).sendCommand(KeyRemove(item.name), ButtonStyle.NORMAL_BUTTON, null)
                            ItemStyle.MULTI -> AnimUtils.remoteFor(cb).sendCommand(KeyRelease(item.name), ButtonStyle.NORMAL_BUTTON, null)
                        }
                        val msg = "Clicked on item ${item.name}"
                        println(msg)
                    }
                }
            }
        }
    }
}
