/*
 * Binds app items to single text rows and sends every row click to one shared click handler, which
 * tells rows apart by a tag of position and name. SearchTextWatcher changes visibleItems in place
 * by filtering allItems into it. When an app is picked, AppLaunchListener's default sends it as a
 * command through the implementing fragment's dispatcher.
 */
package app.ui.appselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickHandler
import app.keyhandler.AppFromAppFragment
import app.list.GenericListItem
import app.purchase.ButtonStyle
import com.bravovik.remoteforrca.R

/** Hears a picked app (ClickHandler 8); the tab's screen launches it on the TV. */
interface AppLaunchListener {
    /**
     * The cast requires every implementor to be a Fragment; any other implementor fails with a
     * ClassCastException when an app is picked.
     */
    fun onAppClicked(tag: String, item: GenericListItem) {
        oh.findCommandDispatcher(this as Fragment).sendCommand(AppFromAppFragment(item), ButtonStyle.NORMAL_BUTTON, null)
    }
}

/** The screen of the all-apps list. */
interface AppAdapterCallbacks : AppLaunchListener

/** The screen of the recent-apps list. */
interface AppSelectionCallbacks : AppLaunchListener

/** A list of the TV's apps; mode 0 is the all-apps list, 1 the recent apps. */
class AppsAdapter private constructor(var callbacks: AppLaunchListener?, val mode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The kind of callback fixes the mode, so an all-apps screen always gets 0 and a recent-apps
     * screen always gets 1.
     */
    constructor(callbacks: AppAdapterCallbacks) : this(callbacks, 0)
    constructor(callbacks: AppSelectionCallbacks) : this(callbacks as AppLaunchListener, 1)

    /** The rows shown. */
    val visibleItems = ArrayList<GenericListItem>()

    /** What a search filters: the rows shown when it opened. */
    var allItems: List<GenericListItem> = emptyList()

    val items: List<GenericListItem> get() = visibleItems
    val listener: AppLaunchListener? get() = callbacks

    /**
     * A single instance serves every row, so a row is known only by the tag set in
     * onBindViewHolder.
     */
    private val clickListener = ClickHandler(this, 8)

    /**
     * Returns a copy, so later filtering of visibleItems does not change the list the caller
     * holds.
     */
    fun currentItems(): List<GenericListItem> = ArrayList(visibleItems)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_app, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row layout's root must be a TextView, because the next line casts itemView to one.
        // The tag records the position at bind time, for example "2_News".
        val item = visibleItems[position]
        (holder.itemView as android.widget.TextView).text = item.name
        // "<position>_<name>": the click handler finds the row and the app by it.
        holder.itemView.tag = position.toString() + "_" + item.name
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun getItemCount() = visibleItems.size
}

