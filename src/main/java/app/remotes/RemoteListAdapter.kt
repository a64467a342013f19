package app.remotes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickHandler
import app.text.ScrollDelegate
import remotes.ImageSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.databinding.ListItemRemoteBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Adapter for displaying a list of remote images
class RemoteListAdapter constructor(val scopeProvider: MediaCastFragment?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // List of image sources to display
    @JvmField
    var items = ArrayList<ImageSource>()

    // Cache for loaded image bytes to avoid re-loading the same image
    val bytesCache: HashMap<Any, ByteArray?> = HashMap<Any, ByteArray?>()

    // Item width, calculated when a view holder is created
    var itemWidth: Int = 0

    // Click listener for item selection
    val clickListener: ClickHandler = ClickHandler(this, 21)

    // Creates new ViewHolder when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_remote, parent, false)
        val binding = ListItemRemoteBinding.bind(view)

        // Calculate item width from the available size minus the gap between remotes
        itemWidth = ((ScrollDelegate.getMaxSize() -
                (parent.context.resources.getDimension(R.dimen.gap_between_remotes))) / 2.3).toInt()

        // Apply calculated width to item
        val layoutParams = view.layoutParams
        // itemWidth is recomputed per holder and shared by every binding. For example, maxSize
        // 1000 and a 40 px gap give (1000 - 40) / 2.3 = 417.
        layoutParams.width = itemWidth

        return TaggedRunnable(binding)
    }

    // Binds data to the views in each row
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // onCreateViewHolder only returns TaggedRunnable, so this cast holds for every holder
        // passed in.
        holder as TaggedRunnable
        val holderView = holder.binding.imageView
        // Set before the scope check, so the item stays clickable even when no fragment scope
        // exists.
        holderView.setOnClickListener(this.clickListener)
        holderView.tag = i

        // With no fragment scope, nothing is loaded or bound for this row.
        val fragmentScope = scopeProvider?.scope ?: return
        val item = items[i]
        val bytesRef = Ref.ObjectRef<ByteArray?>()
        // A cached null counts as a miss, so the image is loaded again.
        val bytes = bytesCache[item.key]
        bytesRef.element = bytes

        // If bytes are not cached, load them asynchronously
        if (bytes == null) {
            val dispatcher = Dispatchers.IO
            val loadJob = LoadImageJob(bytesRef, holder, item, this, i)
            // Launched in the fragment's scope, so cancelling that scope also cancels the pending
            // load and bind.
            fragmentScope.launch(dispatcher, block = loadJob)
        } else {
            // If bytes are cached, bind immediately
            val context = holder.itemView.context
            // The element holds the non-null cached bytes here, so !! cannot throw.
            bindImage(context, bytesRef.element!!, holder, i)
        }
    }

    // Binds image to the ImageView using Glide
    fun bindImage(context: Context, bytes: ByteArray, holder: TaggedRunnable, i: Int) {
        // Load image using Glide library
        val requestBuilder = Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load(bytes)
        // The target height is 1.5 times the width. For example, a width of 417 gives a height of
        // 625.
        val target: ListAdapter = ListAdapter(
            holder,
            i,
            itemWidth,
            (itemWidth * 1.5).toInt()
        )
        requestBuilder.into(target)
    }

    // The picker's names for the list, the image cache and the one told of taps
    val remotes get() = items
    val images get() = bytesCache
    val thumbnails get() = bytesCache
    val listener get() = scopeProvider

    // Returns the count of items in the list
    override fun getItemCount() = items.size
}
