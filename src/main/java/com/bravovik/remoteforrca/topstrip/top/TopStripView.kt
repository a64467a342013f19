/*
 * A ConstraintLayout strip that shows strip items in a RecyclerView and switches them in and out
 * of an edit mode. configureRecycleView must run before any edit-mode call, because it is the only
 * code here that assigns the lateinit listAdapter. enterEditMode snapshots the adapter items,
 * hides the edit button, puts the host activity's top bar into edit mode and starts a background
 * load through the fragment. It then covers each item with a black overlay tagged 55, whose
 * touches go to secondTouchListener. exitEditMode removes those overlays and, when asked,
 * syncStripItems saves each item's position and function id to PrefsStore.
 */
package com.bravovik.remoteforrca.topstrip.top

import activities.MainActivity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.f_2
import com.google.android.gms.common.api.internal.a_2
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.addtomodulesssss.LockedGridLayoutManager
import coroutines.AppDispatchers
import databinding.StripEmptyItemBinding
import databinding.TopStripViewBinding
import ext.fadeIn
import ext.fadeOut
import ext.requireHostActivity
import kotlinx.coroutines.launch
import loading.LoadableService
import loadingimpl.LoadableServiceImpl
import app.prefs.PrefsStore
import stripactions.StripKeyAction
import stripitems.ListItem
import stripitems.StripItem
import stripitems.StripViewHolder
import stripitems.TopStripCallback
import app.topstrip.ItemClickHandler
import app.topstrip.ItemRemoveClick
import stripui.RecycleViewCallback
import stripui.RecycleViewCallbackType
import stripui.StripAdapter
import stripui.TopStripRef
import app.color.ClickAlphaTouchListener
import app.ui.TouchPadFragment
import app.ui.loadAdapter
import uiactions.ViewAction
import java.util.HashMap

class TopStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet) : ConstraintLayout(context, attrs), RecycleViewCallback {

    companion object {
        /**
         * Sentinel for maxStripItems meaning no items; while maxStripItems equals it,
         * enterEditMode returns at once.
         */
        const val DEFAULT_INT = 0
        /** Configure the recycle view */
        @JvmStatic
        fun configureRecycleView(view: TopStripView, maxItems: Int) {
            // maxItems is handed straight to LockedGridLayoutManager along with the RecyclerView's
            // context.
            view.setRecycleView(maxItems)
        }
    }

    /**
     * enterEditMode and syncStripItems cast this to TopStripCallback; while it is null, nothing is
     * saved and the top bar and loader steps are skipped.
     */
    var callback: TopStripRef? = null
    lateinit var listAdapter: StripAdapter
    var recycleViewCallback: RecycleViewCallbackType? = null
    val addItemsHandler = Handler(Looper.getMainLooper())
    /**
     * The adapter's item list as it stood when edit mode began.
     */
    var preEditDataSource: ArrayList<Any>? = null
    /**
     * Guard that makes enterEditMode and exitEditMode do nothing when called twice in a row.
     */
    var inEditMode = false
    var maxStripItems: Int = DEFAULT_INT
    @JvmField val binding: TopStripViewBinding
    private val secondTouchListener: ClickAlphaTouchListener
    val closeTouchListener: View.OnTouchListener get() = secondTouchListener

    init {
        // set the views
        binding = TopStripViewBinding.bind(inflate(context, R.layout.top_strip_view, this))

        // handle the edit mode
        val editTouchListener = ClickAlphaTouchListener(ItemRemoveClick(this, 0))
        // Index 0 drives the edit button; the index 1 listener is kept for the overlays added in
        // startItemAnimation and is exposed as closeTouchListener.
        secondTouchListener = ClickAlphaTouchListener(ItemRemoveClick(this, 1))
        binding.editBtn.setOnTouchListener(editTouchListener)
    }


    /** Set the recycle view */
    private fun setRecycleView(i: Int) {
        // set the adapters
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // A missing drawable makes d!! throw, and that exception is swallowed, so the divider
        // keeps its default drawable.
        try {
            val d = ContextCompat.getDrawable(context, R.drawable.top_strip_items_divider)
            divider.setDrawable(d!!)
        } catch (e: Exception) {
        }
        binding.itemsRV.addItemDecoration(divider)
        listAdapter = StripAdapter(ItemClickHandler(this))
        binding.itemsRV.adapter = listAdapter
        binding.itemsRV.layoutManager = LockedGridLayoutManager(binding.itemsRV.context, i)
    }

    fun enterEditMode() {
        // Returning while already in edit mode also keeps preEditDataSource from being replaced by
        // the list being edited.
        if (inEditMode || maxStripItems == DEFAULT_INT) return  // no items to edit, hence no need to show the UI

        // set to edit mode
        preEditDataSource = listAdapter.items
        binding.editBtn.fadeOut()
        inEditMode = true

        // The callback must be a TopStripCallback whose host is a TouchPadFragment inside a
        // MainActivity; any other type throws ClassCastException.
        callback?.let { cb ->
            val stripCallback = cb as TopStripCallback
            stripCallback.host?.let {
                val fragment = it as TouchPadFragment
                (fragment.requireHostActivity() as MainActivity).findTopBarView()?.setEditMode(true, fragment)
            }

            // run the fragment's loader once the fragment has a context
            stripCallback.host?.let { host ->
                val onDone = StripKeyAction(host, stripCallback, "touch_pad_top_strip_items", 5)
                val fragment = host as TouchPadFragment
                // The load starts only when App.service is a LoadableService with a non-null
                // loader and the fragment has a context; otherwise this step is skipped without
                // notice.
                val service = App.service as? LoadableService
                if (service != null) {
                    val loader = (service as LoadableServiceImpl).loader
                    if (loader != null) {
                        val fragmentContext = fragment.context
                        if (fragmentContext != null) {
                            // lifecycleScope cancels this coroutine when the fragment's lifecycle
                            // is destroyed.
                            fragment.lifecycleScope.launch(AppDispatchers.background) {
                                fragment.loadAdapter(fragmentContext, loader, onDone)
                            }
                        }
                    }
                }
            }
        }
        // Covers positions 0 until maxStripItems; for example, 4 animates positions 0 to 3. Each
        // of these positions needs a bound view holder, because the result is cast without a null
        // check.
        for (i in 0 until maxStripItems) startItemAnimation(i)

        // change the container's background color
        f_2.G(R.color.colorF5F5Fa3B3B46, binding.itemsRVContainer, ViewAction(this, 12))
        // Rebinds every item after inEditMode has been set to true.
        listAdapter.notifyDataSetChanged()
    }

    /**
     * setChanges true saves the current order through syncStripItems; false leaves the stored map
     * as it was.
     */
    fun exitEditMode(setChanges: Boolean) {
        if (!inEditMode) return
        binding.editBtn.fadeIn()
        inEditMode = false
        for (i in 0 until maxStripItems) stopItemAnimation(i)
        if (setChanges) syncStripItems()
        binding.itemsRVContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.colorF5F5Fa3B3B46)
        )
        f_2.G(R.color.colorTopBarBackground, binding.itemsRVContainer, null)
    }

    /**
     * Saves only ListItem entries, keyed by their adapter position as a string, so other entries
     * leave gaps. For example, [ListItem a, empty, ListItem b] stores {"0": a.functionId, "2":
     * b.functionId}.
     */
    fun syncStripItems() {
        val map: HashMap<Int, ListItem> = HashMap()
        callback?.let { cb ->
            var funcName: String? = null
            // A key is chosen only when the callback has a host; without one, funcName stays null
            // and nothing is stored.
            when {
                (cb as TopStripCallback).host != null -> {
                    funcName = "touch_pad_top_strip_items"
                }
            }
            funcName?.let { fn ->
                // get a map {'position': 'function identifier'}
                listAdapter.items.forEachIndexed { i, it ->
                    if (it is ListItem) map[i] = it
                }

                val newMap = HashMap<String, String>()
                // convert
                map.forEach { entry ->
                    newMap[entry.key.toString()] = entry.value.functionId
                }
                // save
                (a_2.c() as PrefsStore).putMap(fn, newMap)
            }
        }
    }

    /**
     * For non-empty items, fades out the tag-55 overlay and removes it only after the fade ends,
     * then clears any animation on the item's root.
     */
    fun stopItemAnimation(i: Int) {
        val viewHolder = binding.itemsRV.findViewHolderForAdapterPosition(i) as StripViewHolder
        // toggle the container of both items so their looks will be equal
        if (viewHolder.binding !is StripEmptyItemBinding) {
            val container = (viewHolder.binding.root as ViewGroup)
            val turnOffView = container.findViewWithTag<View?>(55)
            if (turnOffView != null) turnOffView.fadeOut(onEnd = {
                container.removeView(turnOffView)
            })
            viewHolder.binding.root.clearAnimation()  // clear the animations
        }
    }

    fun startItemAnimation(i: Int) {
        val viewHolder = binding.itemsRV.findViewHolderForAdapterPosition(i) as StripViewHolder

        // toggle the container of both items so their looks will be equal
        if (viewHolder.binding !is StripEmptyItemBinding) {
            val container = (viewHolder.binding.root as ViewGroup)
            // The container is tagged with its position i, while its overlay carries tag 55.
            container.tag = i

            // The overlay is added only when none is found, so repeated calls on a laid-out item
            // don't stack overlays.
            if (container.findViewWithTag<View>(55) == null) {

                // Posting defers the add until the container has been laid out, so container.width
                // and height hold measured pixel sizes; the overlay starts fully transparent and
                // then fades in.
                container.post {
                    try {
                        // cover the item with a view tagged 55
                        val turnOffView = View(context)
                        turnOffView.tag = 55
                        turnOffView.setBackgroundColor(Color.BLACK)
                        turnOffView.alpha = 0f
                        turnOffView.setOnTouchListener(secondTouchListener)
                        container.addView(turnOffView, container.width, container.height)
                        turnOffView.fadeIn()
                    } catch (e: Exception) {
                    }
                }

            }
        }
    }

    /**
     * getAdapter reads the lateinit listAdapter, so it requires configureRecycleView to have run.
     */
    override fun getAdapter(): StripAdapter = listAdapter

    override fun getRecycleView(): RecyclerView = binding.itemsRV
}
