/*
 * Shows the app selection screen: a full app list in appsFullAdapter and a second list in
 * appsQuickAdapter, inside a view binding that onCreateView builds by hand from looked-up views.
 * Search opens and closes only through openSearch and closeSearch. Each sets searchBusy, swaps the
 * search icon with a shrink-and-grow animation, and leaves SearchFocusResetLambda to clear
 * searchBusy 500 ms after the animation, so toggles during a transition are ignored. The first
 * list comes from the fragment arguments through updateAppList, which also sizes the list to its
 * rows. binding exists only between onCreateView and onDestroyView; closeSearch, openSearch and
 * the posted padding step return early without it.
 */
package app.ui.appselection

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bindings.EditFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import kotlinx.coroutines.launch
import app.list.GenericListItem
import app.navigation.AdActivity
import app.remote.RemoteTab
import app.remote4.RemoteSession
import utils.closeScreen
import utils.fadeIn
import utils.hideKeyboard
import utils.hostActivity
import kotlin.math.roundToInt

class AppSelectionFragment : Fragment(), AppAdapterCallbacks, AppSelectionCallbacks, RemoteSession {
    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView.
     */
    var binding: EditFormBinding? = null
    /**
     * True from the start of an open or close until SearchFocusResetLambda resets it; while true,
     * openSearch and closeSearch return at once. Internal so that function can reset it.
     */
    internal var searchBusy = false
    /**
     * Whether the search panel is open; changed only after the busy guard in openSearch or
     * closeSearch has passed.
     */
    private var searchMode = false
    // The search panel as the dispatchers name it (ClickHandler 7, TouchHandler 1).
    val searchActive get() = searchMode
    val transitioning get() = searchBusy
    /**
     * isExpanded and isAnimating repeat searchActive and transitioning under other names, and
     * expand and collapse pass through the same busy guard as direct calls.
     */
    val isExpanded get() = searchMode
    val isAnimating get() = searchBusy
    fun expand() = openSearch()
    fun collapse() = closeSearch()
    /**
     * The full adapter feeds nameRecycler and the quick adapter feeds recentRecycler; onCreateView
     * sets both callbacks again for each new view.
     */
    private val appsFullAdapter = AppsAdapter(this as AppAdapterCallbacks)
    private val appsQuickAdapter = AppsAdapter(this as AppSelectionCallbacks)

    override fun getState(): RemoteTab = RemoteTab.APPS

    /**
     * With search open, it starts closing it and returns false, even when the busy guard skips the
     * close; true only when search is already closed.
     */
    override fun isActive(): Boolean {
        if (searchMode) {
            closeSearch()
            return false
        }
        return true
    }

    fun closeSearch() {
        val binding = binding ?: return
        if (searchBusy) return
        searchBusy = true

        // Focus, keyboard and the full list's visible items are cleared first, so no results
        // remain once the panel closes.
        binding.keyContainer.clearFocus()
        binding.keyEdit.hideKeyboard()
        appsFullAdapter.visibleItems.clear()
        appsFullAdapter.notifyDataSetChanged()

        // The hidden content fades back in and is made visible as the fade starts.
        binding.portLayout.fadeIn(onStartAction = { binding.portLayout.visibility = View.VISIBLE })
        searchMode = false

        // The text is cleared and the busy flag's reset is scheduled only after the icon has grown
        // back.
        animateSearchIcon(binding, R.drawable.search) {
            binding.keyEdit.setText("")
            lifecycleScope.launch { SearchFocusResetLambda(this@AppSelectionFragment) }
        }
    }

    fun openSearch() {
        val binding = binding ?: return
        if (searchBusy) return
        searchBusy = true

        // Snapshots the adapter's current items as name and id pairs into allItems before search
        // mode begins.
        appsFullAdapter.allItems = appsFullAdapter.currentItems().map { app ->
            GenericListItem(app.name, app.id)
        }

        // Hidden at once, while closeSearch fades it back in.
        binding.portLayout.visibility = View.GONE
        searchMode = true

        // The field is focused and emptied only once the arrow icon is fully shown.
        animateSearchIcon(binding, R.drawable.left_arrow) {
            binding.keyEdit.apply {
                requestFocus()
                setText("")
            }
            lifecycleScope.launch { SearchFocusResetLambda(this@AppSelectionFragment) }
        }
    }

    /**
     * Replaces the full list's contents, sorted by name. In mode 0 every item is kept; in any
     * other mode items with a null name are dropped.
     */
    fun updateAppList(binding: EditFormBinding, items: ArrayList<GenericListItem>) {
        appsFullAdapter.visibleItems.clear()
        items.sortedBy { it.name }.also { sorted ->
            when (appsFullAdapter.mode) {
                0 -> {
                    appsFullAdapter.visibleItems.addAll(sorted)
                    appsFullAdapter.notifyDataSetChanged()
                }

                else -> {
                    appsFullAdapter.visibleItems.addAll(sorted.filter { it.name != null })
                    appsFullAdapter.notifyDataSetChanged()
                }
            }
        }

        // Row height times items.size, plus padding at both ends: a 56 px row, 8 px padding and 3
        // items give 56*3+16 = 184 px. An empty list gives 0.
        val rvHeight = if (items.isNotEmpty()) {
            resources.getDimensionPixelSize(R.dimen.all_apps_list_item_height).toFloat() * items.size +
                    resources.getDimensionPixelSize(R.dimen.all_apps_padding) * 2
        } else 0f

        binding.nameLayout.apply {
            // At zero height the layout is INVISIBLE, so it keeps its space. Otherwise the
            // recycler gets the height rounded to whole pixels.
            if (rvHeight == 0f) {
                visibility = View.INVISIBLE
            } else {
                binding.nameRecycler.layoutParams.height = rvHeight.roundToInt()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Scales the icon to zero, swaps in iconRes, scales it back to full size, then calls onHide.
     * With no context it returns at once and never calls onHide.
     */
    fun animateSearchIcon(
        binding: EditFormBinding,
        @DrawableRes iconRes: Int,
        onHide: () -> Unit
    ) {
        val ctx = context ?: return
        binding.keyIcon.animate().scaleX(.0f).scaleY(.0f).withEndAction {
            binding.keyIcon.setImageDrawable(ContextCompat.getDrawable(ctx, iconRes))
            binding.keyIcon.animate().scaleX(1f).scaleY(1f).withEndAction { onHide() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_online_app_selection_new, container, false)

        // looks up a required child view, failing the same way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val allAppsContainer = requireChild<LinearLayoutCompat>(R.id.allAppsContainer)
        val allAppsRV = requireChild<RecyclerView>(R.id.allAppsRV)
        val contentContainer = requireChild<ConstraintLayout>(R.id.contentContainer)
        val recentAppsContainer = requireChild<LinearLayoutCompat>(R.id.recentAppsContainer)
        val recentAppsRV = requireChild<RecyclerView>(R.id.recentAppsRV)
        // Looked up only so inflation fails when this view is missing; the result is not kept.
        requireChild<LinearLayoutCompat>(R.id.rvContainers)
        val searchContainer = requireChild<ConstraintLayout>(R.id.searchContainer)
        val searchET = requireChild<TextInputEditText>(R.id.searchET)
        val searchIndicatorContainer = requireChild<ConstraintLayout>(R.id.searchIndicatorContainer)
        val searchIndicatorIV = requireChild<AppCompatImageView>(R.id.searchIndicatorIV)
        val searchLayout = requireChild<TextInputLayout>(R.id.searchLayout)

        // Built from the looked-up views by position, so the argument order must match the
        // EditFormBinding constructor.
        binding = EditFormBinding(
            view as ConstraintLayout, allAppsContainer, allAppsRV, contentContainer,
            recentAppsContainer, recentAppsRV, searchContainer, searchET,
            searchIndicatorContainer, searchIndicatorIV, searchLayout
        )

        // hide the content container
        contentContainer.visibility = View.GONE

        // post runs the step once the anchor's height is measured, and that height becomes the
        // content's top padding. binding is checked again because the view may be gone by then.
        // With no anchor view, the content stays hidden.
        val topView = (hostActivity() as AdActivity).anchorView()
        if (topView != null) {
            val ctx = context
            if (ctx != null) {
                topView.post {
                    val binding = binding ?: return@post
                    binding.contentLayout.setPadding(0, topView.height, 0, 0)
                    binding.contentLayout.visibility = View.VISIBLE
                }
            }
        }

        val binding = binding!!
        with(binding) {
            with(keyEdit) {
                addTextChangedListener(SearchTextWatcher(this@AppSelectionFragment, binding))
                // Tapping the search container toggles search either way.
                keyContainer.setOnClickListener {
                    if (searchMode) closeSearch() else openSearch()
                }
                // Touching the field opens search when closed; returning false lets the field
                // still handle the touch itself.
                setOnTouchListener { _, _ ->
                    if (!searchMode) openSearch()
                    false
                }
            }

            // Set again for every new view, because onDestroyView clears them.
            appsFullAdapter.callbacks = this@AppSelectionFragment
            appsQuickAdapter.callbacks = this@AppSelectionFragment
            nameRecycler.layoutManager = LinearLayoutManager(context)
            nameRecycler.adapter = appsFullAdapter
            recentRecycler.layoutManager = LinearLayoutManager(context)
            recentRecycler.adapter = appsQuickAdapter
            arguments?.let {
                // API 33 and later use the typed getSerializable; older versions cast the untyped
                // result with as?. Either way a missing value gives null and the list is not
                // filled.
                val items = if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("all_apps_items", ArrayList::class.java)
                } else {
                    it.getSerializable("all_apps_items") as? ArrayList<*>
                }
                if (items != null) {
                    // Element types are not checked at runtime; the list must hold GenericListItem
                    // values.
                    @Suppress("UNCHECKED_CAST")
                    updateAppList(binding, items as ArrayList<GenericListItem>)
                }
            }

            return rootLayout
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // From here on, openSearch, closeSearch and any pending padding step do nothing; adapter
        // callbacks stay null until the next onCreateView.
        binding = null
        appsFullAdapter.callbacks = null
        appsQuickAdapter.callbacks = null
    }

    override fun dispose() {
        closeScreen()
    }

    /**
     * Always reports ready, and refresh has nothing to do.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun refresh() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /** The selection screen's starting mode. */
        @JvmField val DEFAULT_MODE = 0
    }
}
