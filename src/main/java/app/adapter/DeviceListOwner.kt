/*
 * Backs a RecyclerView in one of two modes fixed by the constructor: slideshow music tracks with
 * play, pause, download and selection state, or found devices with rename and remove controls.
 * Several fields change meaning with the mode. In track mode, playingPosition and selectedPosition
 * hold row indexes and pendingDownloads is the downloadingPositions list. In device mode, those
 * fields hold the focus and button listeners and a second callback. Binding derives each track
 * row's action from whether its file exists under the app's files dir, while selectCell,
 * pausePlayingItem and resumePlayingItem patch only rows on screen. startDownload writes to the
 * same path the bind step checks, and the companion's animateAlignment moves the device row's
 * action button.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.bindings.ListItemBinding
import app.bindings.SlideshowSettingsBinding
import app.cast2.CastLambda
import app.clicks.ClickHandler
import app.clicks.FocusChangeHandler
import app.device.DeviceBase
import app.devices.DeviceEntry
import app.progress.CellActionHandler
import app.progress.PlayerController
import app.search.SearchActivityReference
import app.setup.CallbackDispatcher
import app.setup.DownloadRegistry
import app.setup.FailureListener
import app.setup.ProgressListener
import app.setup.SuccessListener
import app.slideshow.music.MusicTrackAction
import app.slideshow.music.MusicTrackItemView
import app.slideshow.music.SlideshowMusicTrack
import app.slideshow.settings.SlideshowSettingsFragment
import app.strip.ItemClickListener
import app.strip.TitleHolder
import app.strip.TransitionEndListener
import com.bravovik.remoteforrca.R
import xg.DeviceStore
import java.io.File

// Mode 0 lists slideshow music tracks, mode 1 lists search results.
class DeviceListOwner : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the chosen constructor; getItemCount, onCreateViewHolder and onBindViewHolder
     * treat 0 as tracks and any other value as devices.
     */
    val mode: Int
    /**
     * In track mode a RecycleViewCallbackType that selectCell and startDownload cast to
     * PlayerController, and when it is null both skip their work; in device mode the callback
     * onItemClick invokes.
     */
    val callbacks: Any?
    val pendingDownloads: Any?
    var items: ArrayList<Any> = ArrayList()
    /**
     * Backing store for editMode, exposed as a plain field to Java callers.
     */
    @JvmField
    var editing = false
    /**
     * In device mode this chooses at bind time between the editable name field and the plain
     * title; the track constructor and selectCell only ever set it to true.
     */
    var editMode: Boolean
        get() = editing
        set(value) { editing = value }
    /**
     * One instance is set on every row, so the position stored in each row's tag is what tells
     * rows apart.
     */
    val clickListener: View.OnClickListener
    /**
     * Track mode: index of the playing row or null. Device mode: the FocusChangeHandler given to
     * every name field. Being Any?, every read casts to the mode's type.
     */
    var playingPosition: Any? = null
    /**
     * Track mode: index of the selected row or null. Device mode: the listener for each row's
     * action button.
     */
    var selectedPosition: Any? = null

    // Mode 0 names the music list's callers use.
    @JvmField
    val downloadingPositions = ArrayList<Int>()
    @JvmField
    var currentTrack: Any? = null
    @JvmField
    var currentHolder: Any? = null
    /**
     * Typed view of playingPosition, meaningful only in track mode.
     */
    var currentPosition: Int?
        get() = playingPosition as Int?
        set(value) { playingPosition = value }
    var isClickEnabled: Boolean
        get() = editMode
        set(value) { editMode = value }
    val host: Any? get() = callbacks
    val listener: Any? get() = callbacks

    /** Another row starts playing: the playing row offers play again. */
    fun resetPreviousCell(recyclerView: RecyclerView) = resumePlayingItem(recyclerView)

    /** The playing row plays on: it offers pause. */
    fun updateCurrentCell(recyclerView: RecyclerView) = pausePlayingItem(recyclerView)

    /**
     * pendingDownloads is the very list object downloadingPositions, so adding a position to
     * downloadingPositions is what makes that row bind as CANCEL_DOWNLOAD.
     */
    constructor(callback: RecycleViewCallbackType?) : super() {
        mode = 0
        callbacks = callback
        editMode = true
        pendingDownloads = downloadingPositions
        clickListener = ClickHandler(this, 14)
    }

    /**
     * The three listeners are built once here and shared by all rows; playingPosition and
     * selectedPosition are reused to hold two of them.
     */
    constructor(callback: SearchActivityReference?, itemClickListener: SearchActivityReference?) : super() {
        mode = 1
        callbacks = callback
        pendingDownloads = itemClickListener
        clickListener = ItemClickListener(this, 0)
        playingPosition = FocusChangeHandler(this, 2)
        selectedPosition = ItemClickListener(this, 1)
    }

    /**
     * The cast returns the same list object, not a copy, and holds only while items contain
     * DeviceBase entries.
     */
    @Suppress("UNCHECKED_CAST")
    val devices: List<DeviceBase>
        get() = items as List<DeviceBase>

    /** Mode 1: a row was tapped; the device goes to the connect callback. */
    fun onItemClick(item: Any) {
        (callbacks as SearchActivityReference).invoke(item)
    }

    /** Mode 1: a row's remove button was tapped. */
    fun onPositionClick(position: Int) {
        (pendingDownloads as SearchActivityReference).invoke(position)
    }

    fun refreshDecorations(recyclerView: RecyclerView) = updateListHeight(recyclerView)

    /**
     * Hides the RecyclerView's parent when there are no items; otherwise sizes the list to fit
     * every row without scrolling.
     */
    fun updateListHeight(recyclerView: RecyclerView) {
        val container = recyclerView.parent as ViewGroup
        if (items.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val minHeight = items.size * recyclerView.resources.getDimensionPixelSize(R.dimen.search_list_item_height)
        val layoutParams = recyclerView.layoutParams
        // Height is rows times row height plus padding above and below, e.g. 3 rows of 56 px with
        // 8 px padding gives 3*56 + 2*8 = 184 px.
        layoutParams.height = minHeight + recyclerView.resources.getDimensionPixelSize(R.dimen.search_rv_vertical_padding) * 2
        recyclerView.layoutParams = layoutParams
    }

    /**
     * Returns quietly when nothing is playing or the playing row is off screen; such rows get the
     * right action from onBindViewHolder when next bound.
     */
    fun resumePlayingItem(recyclerView: RecyclerView) {
        val it = playingPosition as Int? ?: return
        val musicTrackItemView = recyclerView.findViewHolderForAdapterPosition(it) as? ItemViewHolder ?: return
        val binding = musicTrackItemView.binding
        // Only a row showing PAUSE is switched, so rows in a download state are left as they are.
        if (binding.currAction === MusicTrackAction.PAUSE) {
            binding.applyAction(MusicTrackAction.PLAY)
        }
    }

    fun pausePlayingItem(recyclerView: RecyclerView) {
        val it = playingPosition as Int? ?: return
        val musicTrackItemView = recyclerView.findViewHolderForAdapterPosition(it) as? ItemViewHolder ?: return
        val binding = musicTrackItemView.binding
        if (binding.currAction === MusicTrackAction.PLAY) {
            binding.applyAction(MusicTrackAction.PAUSE)
        }
    }

    /**
     * Moves the selection highlight, the progress view, from the old row to the new one. If the
     * track's file is already on disk, it also makes the track the settings fragment's chosen
     * music.
     */
    fun selectCell(position: Int, recyclerView: RecyclerView) {
        // Read first, so a bad index or a non-track item throws before any state changes.
        val item = items[position] as SlideshowMusicTrack
        val it = selectedPosition as Int?
        if (it != position) {
            if (it != null) {
                // The old row may be off screen, giving null, and is then skipped; it rebinds
                // unhighlighted because selectedPosition changes below.
                val musicTrackItemView = recyclerView.findViewHolderForAdapterPosition(selectedPosition as Int) as? ItemViewHolder
                musicTrackItemView?.binding?.setProgressVisible(false)
            }
            val musicTrackItemView = recyclerView.findViewHolderForAdapterPosition(position) as? ItemViewHolder
            musicTrackItemView?.binding?.setProgressVisible(true)
        }
        // selectedPosition is not yet updated, so this repeats the first test and the fragment is
        // told only on a real change.
        if (selectedPosition as Int? != position) {
            val callback = callbacks as RecycleViewCallbackType?
            if (callback != null) {
                val playerController = callback as PlayerController
                // An undownloaded track is still highlighted and recorded as selected but does not
                // become the fragment's slideshowData.
                if (File(recyclerView.context.filesDir, "cast/slideshow/music_tracks/" + item.fileName).exists()) {
                    val searchState = playerController.host
                    if (searchState != null) {
                        val slideshowSettingsFragment = searchState as SlideshowSettingsFragment
                        val binding: SlideshowSettingsBinding? = slideshowSettingsFragment.binding
                        if (binding != null) {
                            val chosenMusicView: TextView? = binding.chosenMusicText
                            chosenMusicView?.text = item.displayName
                        }
                        slideshowSettingsFragment.slideshowData = item
                    }
                }
            }
        }
        selectedPosition = position
        editMode = true
    }

    override fun getItemCount(): Int {
        return when (this.mode) {
            0 -> items.size
            else -> this.items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.mode) {
            0 -> {
                // Holders here come from the track branch of onCreateViewHolder, which wraps a
                // MusicTrackItemView.
                holder as ItemViewHolder
                val idx = items[position] as SlideshowMusicTrack
                val newTag: Int = position
                holder.binding.tag = newTag
                holder.binding.binding.selectArea.tag = position
                holder.binding.binding.selectArea.setOnClickListener(clickListener)
                holder.binding.binding.titleText.setText(idx.displayName)
                // A new ActionClickHandler is created on every bind.
                holder.binding.setOnActionClick(ActionClickHandler(this, 0))
                // Example: with playingPosition 2, a downloaded track at row 2 shows PAUSE and one
                // at row 3 shows PLAY, while an absent file at row 4 shows CANCEL_DOWNLOAD only if
                // 4 is in the pending list.
                if (File(holder.itemView.context.filesDir, "cast/slideshow/music_tracks/" + idx.fileName).exists()) {
                    val it = playingPosition as Int?
                    if (it != null && position == it) {
                        holder.binding.applyAction(MusicTrackAction.PAUSE)
                    } else {
                        holder.binding.applyAction(MusicTrackAction.PLAY)
                    }
                } else {
                    if ((pendingDownloads as ArrayList<*>).contains(position)) {
                        holder.binding.applyAction(MusicTrackAction.CANCEL_DOWNLOAD)
                    } else {
                        holder.binding.applyAction(MusicTrackAction.DOWNLOAD)
                    }
                }
                // Only the selected row shows its progress view; every other row is explicitly
                // hidden so recycled views do not keep a stale highlight.
                val h = selectedPosition as Int?
                holder.binding.setProgressVisible(h != null && position == h)
            }
            else -> {
                holder as TitleHolder
                // Items must be DeviceEntry here, or the cast throws.
                val idx: DeviceBase = items[position] as DeviceEntry
                holder.binding.titleTV.text = idx.deviceName
                holder.binding.subtitleView.text = idx.ipAddress
                holder.binding.letterView.visibility = View.GONE
                holder.binding.imageView.visibility = View.VISIBLE
                holder.itemView.tag = position
                holder.itemView.setOnClickListener(clickListener)
                val layoutParams = holder.itemView.layoutParams
                with(layoutParams as ViewGroup.MarginLayoutParams) {
                    // Only the first row gets the top padding as a margin, which matches the
                    // doubled padding that updateListHeight adds.
                    if (position == 0) {
                        this.topMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.search_rv_vertical_padding)
                    } else {
                        this.topMargin = 0
                    }
                }
                val newTag: Int = position
                holder.binding.titleET.tag = newTag
                val editText = holder.binding.titleET
                // In device mode playingPosition holds this focus listener, not an index.
                editText.onFocusChangeListener = playingPosition as View.OnFocusChangeListener?
                val newTag2: Int = position
                holder.binding.actionButton.tag = newTag2
                // In device mode selectedPosition holds the button listener; the tag set just
                // above gives it the row.
                holder.binding.actionButton.setOnClickListener(selectedPosition as View.OnClickListener?)
                if (editMode) {
                    holder.binding.titleTV.visibility = View.GONE
                    holder.binding.titleET.visibility = View.VISIBLE
                    holder.binding.titleET.setText(idx.deviceName)
                    holder.binding.rootLayout.isClickable = false
                    // Bound rows are placed without animation; only direct callers of setEditMode
                    // or animateAlignment ask for the animated move.
                    animateAlignment(holder.binding, true, false)
                } else {
                    holder.binding.rootLayout.isClickable = true
                    holder.binding.titleTV.visibility = View.VISIBLE
                    holder.binding.titleET.visibility = View.GONE
                    animateAlignment(holder.binding, false, false)
                }
                // Reassigning the params makes the view pick up the changed top margin.
                holder.itemView.layoutParams = layoutParams
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.mode) {
            0 -> {
                val musicTrackItemView = MusicTrackItemView(parent.context)
                ItemViewHolder(musicTrackItemView)
            }
            else -> {
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding = ListItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_search, parent, false))
                TitleHolder(binding)
            }
        }
    }

    // Downloads the track into the app's files dir and keeps the running task by file name.
    fun startDownload(item: MusicTrackItemView, track: SlideshowMusicTrack) {
        // The bar is reset even when no callback is set and no download starts.
        item.binding.downloadProgress.progress = 0f
        val cb = callbacks as RecycleViewCallbackType?
        if (cb != null) {
            val onDone = CellActionHandler(item, 2)
            val playerController = cb as PlayerController
            val context = item.context
            val fileName = track.fileName
            // Same local path that onBindViewHolder and selectCell check, so a finished file turns
            // the row into PLAY on its next bind.
            val file = File(context.filesDir, "cast/slideshow/music_tracks/" + fileName)
            // Creates the music_tracks folder if needed, as the download writes straight to this
            // file.
            file.parentFile?.mkdirs()
            val onProgress = CellActionHandler(item, 0)
            val onResult = CastLambda(playerController, track, onDone, 1)
            // The remote path uses a different prefix from the local one; only the file name is
            // shared.
            val storagePath = "slideshow/music/" + fileName
            val reference = DeviceStore.storage().reference.child(storagePath)
            val task = reference.getFile(Uri.fromFile(file))
            task.addOnProgressListener(ProgressListener(CallbackDispatcher(onProgress, 0)))
            task.addOnSuccessListener(SuccessListener(CastLambda(fileName, onResult, file, 2), 0))
            task.addOnFailureListener(FailureListener(fileName, onResult))
            // Kept by file name, not row position.
            DownloadRegistry.downloadTasks[fileName] = task
        }
    }

    companion object {

        @JvmStatic
        fun setEditMode(listItemBinding: ListItemBinding, isMatchParent: Boolean, animated: Boolean) =
            animateAlignment(listItemBinding, isMatchParent, animated)

        /**
         * Places the row's action button either inside the layout at its start edge or just past
         * that edge, optionally animated.
         */
        @JvmStatic
        fun animateAlignment(
            listItemBinding: ListItemBinding,
            isMatchParent: Boolean,
            animated: Boolean
        ) {
            val iv = listItemBinding.actionButton
            val constraintSet = ConstraintSet()
            constraintSet.clone(listItemBinding.rootLayout)
            val constraintLayout = listItemBinding.rootLayout
            if (isMatchParent) {
                // 6 and 7 are ConstraintSet.START and END. Here the end link is cleared and the
                // button's start is tied to the layout's start, putting it inside.
                constraintSet.clear(iv.id, 7)
                constraintSet.connect(iv.id, 6, constraintLayout.id, 6, 0)
            } else {
                constraintSet.clear(iv.id, 6)
                // The button's end is tied to the layout's start, so it sits just beyond the start
                // edge.
                constraintSet.connect(iv.id, 7, constraintLayout.id, 6, 0)
            }
            if (animated) {
                val changeBounds = ChangeBounds()
                changeBounds.setInterpolator(AccelerateDecelerateInterpolator())
                changeBounds.setDuration(150)
                changeBounds.addListener(TransitionEndListener())
                // beginDelayedTransition must come before applyTo so the transition records the
                // old bounds and animates to the new ones over 150 ms.
                TransitionManager.beginDelayedTransition(constraintLayout, changeBounds)
            }
            constraintSet.applyTo(constraintLayout)
        }
    }
}
