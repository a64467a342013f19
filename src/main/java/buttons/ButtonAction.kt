/*
 * Sets up the remote picker in order. initRemoteList fills an endless list and its indicators.
 * initListeners keeps currRVPosition and the indicator in step with scrolling and wires the
 * question-mark button. applyRemote loads the chosen remote's config with its image and reports
 * the change. All state lives on the holder.
 */
package buttons

import androidx.recyclerview.widget.RecyclerView
import app.export.RecycleViewCallbackType
import app.images.ImageLoader
import app.remotes.RemoteListAdapter
import app.remotes.RemotesHost
import app.cast2.CastLambda
import com.yarolegovich.discretescrollview.DiscreteScrollView
import loader.ConfigLoader
import reader.ConfigReader
import remotes.ImageSource
import scroll.support.InfiniteScrollAdapter

/** The remote picker's list: filling it, following its position, applying the chosen remote. */
object ButtonAction {

    /** Lists the bundled remotes in an endless list that starts on the first one. */
    @JvmStatic
    fun initRemoteList(holder: RecycleViewCallbackType) {
        // Returns quietly when the holder has no list view yet, leaving the adapter unset.
        val list = holder.remotesRV ?: return
        val adapter = RemoteListAdapter(holder)
        adapter.items = ImageLoader.remotes(list.context)
        holder.remoteSelectAdapter = adapter
        // The real adapter is wrapped so the list can scroll without end; real item positions come
        // back through toRealPosition.
        list.adapter = InfiniteScrollAdapter(adapter)
        // 1073741823 is the middle of the endless range, where the first remote sits.
        list.scrollToPosition(if (adapter.itemCount > 1) 1073741823 else 0)
        // Indicators are made for the real item count with the first one selected, matching the
        // scroll position above.
        holder.scrollIndicator?.createIndicators(adapter.itemCount, 0)
    }

    @JvmStatic
    fun initListeners(holder: RecycleViewCallbackType) {
        val list = holder.remotesRV ?: return
        list.addOnItemChangedListener(DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { _, position ->
            val adapter = list.adapter as InfiniteScrollAdapter
            // An empty list has no real position, so the callback returns before mapping and
            // leaves currRVPosition unchanged.
            if (adapter.wrapped.itemCount == 0) return@OnItemChangedListener
            // The endless position is mapped back to an index of the real list, and that index is
            // stored and shown on the indicator.
            val real = adapter.toRealPosition(position)
            holder.currRVPosition = real
            holder.scrollIndicator?.animatePageSelected(real)
        })
        // A picker that offers the "can't find remote" dialog shows it (CastLambda kind 3); the others open the form.
        holder.tvQuestionMark?.setOnClickListener {
            if (holder is RemotesHost) CastLambda(it, holder.helpDialogParentView, holder, 3)(null) else holder.openFormActivity()
        }
    }

    /** A remote's image is there because it was tapped: that remote is the choice. */
    @JvmStatic
    fun handleImageLoaded(holder: RecycleViewCallbackType, remote: ImageSource, image: ByteArray) {
        // Tapping is taken as the choice, so the loaded image goes straight to the holder's
        // applyRemote.
        holder.applyRemote(remote, image)
    }

    @JvmStatic
    fun applyRemote(holder: RecycleViewCallbackType, remote: ImageSource, image: ByteArray) {
        // Without an activity nothing is loaded and no change is reported.
        val activity = holder.activity ?: return
        // Reads the remote's config with the activity first, then loads it together with the
        // image; the empty lambda is passed as the callback argument.
        ConfigLoader.load(remote, ConfigReader.read(activity, remote), {}, activity, image)
        // Reported only after loading, so the holder sees the change once the config is in place.
        holder.onRemoteChanged(remote)
    }
}
