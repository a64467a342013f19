/*
 * A RecyclerView adapter that draws each entry of items as a row with an icon, a title and a
 * subtitle. Every row shares one click listener. The row's tag holds its adapter position, so that
 * listener can tell which option was tapped. Every element of items must be a
 * SlideshowSettingsState.
 */
package app.slideshow.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickHandler
import app.slideshow.settings.SettingsPresenter
import com.bravovik.remoteforrca.R

/** The rows of the resolution dialog; a tapped row (its tag is the position) goes to ClickHandler 15. */
class SettingsAdapter(@JvmField val clickHandler: SettingsPresenter?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any> = emptyList()

    /**
     * One listener serves all rows; it is built once, not on every bind.
     */
    private val onRowClick = ClickHandler(this, 15)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_slideshow_option, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An entry of any other type fails here with a ClassCastException.
        val option = items[position] as SlideshowSettingsState
        val row: View = holder.itemView
        row.findViewById<ImageView>(R.id.icon_iv)!!.setImageResource(option.drawable)
        row.findViewById<TextView>(R.id.title_tv)!!.setText(option.title)
        row.findViewById<TextView>(R.id.subtitle_tv)!!.setText(option.subtitle)
        // Set again on every bind, because a recycled row may now stand at a different position.
        row.tag = position
        row.setOnClickListener(onRowClick)
    }
}
