package app.clicks

import androidx.recyclerview.widget.LinearLayoutManager
import app.list.GenericListItem
import app.listitem.ExternalTvFragment
import app.listitem.ExternalTvItemInflater
import app.prefs.PrefsStore
import app.slideshow.recycler.SelectableAdapter
import com.bravovik.remoteforrca.R
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.internal.a_2
import e2.ThemeUtils
import org.json.JSONArray
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream

/**
 * ClickHandler kind 16 (part of the interim ClickHandler; goes with it): the External TV's brand list
 * opens, built from the gzipped JSON array of names whose asset path is the remote config's
 * languages_names_list.
 */
internal object TvBrandList {
    @JvmStatic
    fun open(fragment: ExternalTvFragment) {
        val binding = fragment.binding ?: return
        val controller = fragment.controller
        // Cleared first so a second tap during the fade cannot build the list twice.
        if (!controller.canExpand || controller.isListVisible(binding)) return
        controller.canExpand = false
        val tvList = binding.tvList
        @Suppress("UNCHECKED_CAST")
        val adapter = SelectableAdapter(ExternalTvItemInflater as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> androidx.viewbinding.ViewBinding, tvList)
        tvList.adapter = adapter
        tvList.layoutManager = LinearLayoutManager(tvList.context)
        adapter.listener = controller
        val selected = binding.selectedTVTV.text
        val context = tvList.context
        val assetPath = app.cache.AppCache().getString("languages_names_list")
        if (assetPath != "") {
            val namesJson = InputStreamReader(GZIPInputStream(context.assets.open(assetPath)), Charsets.UTF_8).use { it.readText() }
            val array = JSONArray(namesJson)
            val names = Array(array.length()) { array.getString(it) }
            names.sort()
            for (name in names) adapter.addItem(GenericListItem(name, name), selected == name, null)
            // The app's own entry is offered once a volume key's original code was kept.
            val store = a_2.c() as PrefsStore
            val hasSavedVolume = store.getString("original_" + context.getString(R.string.btn_tv_volume_up), "") != "" ||
                store.getString("original_" + context.getString(R.string.btn_tv_volume_down), "") != ""
            if (hasSavedVolume) {
                val appName = context.getString(R.string.app_name)
                adapter.addItem(GenericListItem(appName, appName), selected == appName, 0, false)
            }
        }
        ExternalTvFragment.toggleRotation(binding.expandIcon)
        Glide.with(context).load(
            if (ThemeUtils.isNightMode(fragment.resources)) R.drawable.external_tv_select_tv_pressed_night
            else R.drawable.external_tv_select_tv_pressed_day
        ).into(binding.selectTVIV)
        adapter.notifyDataSetChanged()
        anim.AnimUtils.fadeIn(tvList, 0L, { controller.onListExpanded(binding) }, 1)
    }
}
