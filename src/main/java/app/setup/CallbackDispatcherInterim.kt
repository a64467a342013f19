package app.setup

import app.remote.RemoteTab
import app.strip.ListItem
import app.strip.adapter.ItemCategory
import capabilities.Capability
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.topstrip.shared.ImageItem
import com.bravovik.remoteforrca.topstrip.shared.ItemStyle
import com.bravovik.remoteforrca.topstrip.shared.LabelItem

/**
 * INTERIM stand-in for app/setup/CallbackDispatcher.kt while that file is left out (its other kinds
 * need storage and kotlin-reflect names); whoever brings it in deletes this file. Only kind 2 is here,
 * as in that file: the touch pad's bank gets the Apps, Inputs and timer entries the TV has.
 */
class CallbackDispatcher(val callback: (Any?) -> Any, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        if (kind != 2) throw UnsupportedOperationException("kind $kind")
        @Suppress("UNCHECKED_CAST")
        val sections = p1 as HashMap<ItemCategory, ArrayList<ListItem>>
        val items = App.analytics
        if (items != null) {
            if (sections.containsKey(ItemCategory.app) && items.getSections().contains(RemoteTab.APPS))
                if (!sections[ItemCategory.app]!!.any { (it as? LabelItem)?.key == "app_apps" })
                    sections[ItemCategory.app]!!.add(0, LabelItem(ItemStyle.APPS, "Apps", "app_apps"))
            if (sections.containsKey(ItemCategory.input) && items.getItems().contains(Capability.INPUT))
                if (!sections[ItemCategory.input]!!.any { (it as? LabelItem)?.key == "input_src" })
                    sections[ItemCategory.input]!!.add(0, LabelItem(ItemStyle.INPUTS, "Inputs", "input_src"))
            if (items.getItems().contains(Capability.TIMER)) {
                val hasGeneralTimer = sections[ItemCategory.general]?.firstOrNull { (it as? ImageItem)?.key == "general_timer" }
                if (hasGeneralTimer == null)
                    sections[ItemCategory.general]!!.add(0, ImageItem(R.drawable.strip_bank_timer, "general_timer"))
            }
        }
        callback(sections)
        return Unit
    }
}
