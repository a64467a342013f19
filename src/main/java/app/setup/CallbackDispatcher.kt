/*
 * Routes one callback through a single Function1 whose behavior is picked by kind: 0 turns a b_2
 * into a percentage, 1 wraps an f_2 list in Result.success, 2 edits a category-to-items map before
 * passing it on, and any other value passes a z_2 through and returns the callback's result as
 * text. The kind is fixed at construction, so one instance always takes the same branch. Each
 * branch casts p1 without checking, so an argument of the wrong type throws ClassCastException.
 */
package app.setup

import app.remote.RemoteTab
import capability.Capability
import com.google.firebase.storage.b_2
import com.google.firebase.storage.f_2
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import app.slideshow.model.ItemListSource
import fg.z_2
import listing.ImageItem
import listing.ItemCategory
import listing.ItemStyle
import listing.LabelItem
import listing.ListItem

class CallbackDispatcher(val callback: (Any?) -> Any, val kind: Int)
    : Function1<Any?, Any>
{
    override fun invoke(p1: Any?): Any {
        // Kinds 0, 1 and 2 return Unit, while any other kind returns the callback's result
        // converted with toString().
        when (kind)
        {
            0 ->
            {
                val snapshot = p1 as b_2
                // Scales b by 100 over c.p, so b=50 and c.p=200 give 25.0; when b is 0 the
                // callback is not called at all.
                if (snapshot.b != 0L) callback(snapshot.b * 100.0f / snapshot.c.p)
                return Unit
            }

            1 ->
            {
                val list = (p1 as f_2).b
                callback(Result.success(list))
                return Unit
            }

            2 ->
            {
                // The map is edited in place and that same instance goes to the callback, so the
                // receiver sees every inserted item.
                val sections = p1 as HashMap<ItemCategory, ArrayList<ListItem>>
                val items: ItemListSource? = App.analytics
                if (items != null)
                {
                    if (sections.containsKey(ItemCategory.app) && items.getSections().contains(RemoteTab.APPS))
                        // The key check stops repeated calls from adding a second header, and
                        // index 0 places the header first in the list.
                        if (!sections[ItemCategory.app]!!.any { (it as? LabelItem)?.key == "app_apps" })
                        {
                            sections[ItemCategory.app]!!.add(
                                0,
                                LabelItem(ItemStyle.APPS, "Apps", "app_apps")
                            )
                        }

                    if (sections.containsKey(ItemCategory.input) && items.getItems().contains(Capability.INPUT))
                        if (!sections[ItemCategory.input]!!.any { (it as? LabelItem)?.key == "input_src" })
                        {
                            sections[ItemCategory.input]!!.add(
                                0,
                                LabelItem(ItemStyle.INPUTS, "Inputs", "input_src")
                            )
                        }

                    if (items.getItems().contains(Capability.TIMER))
                    {
                        val hasGeneralTimer =
                            if (sections.containsKey(ItemCategory.general))
                                sections[ItemCategory.general]!!.firstOrNull { (it as? ImageItem)?.key == "general_timer" }
                                    ?: null
                            else
                                null
                        // Looked up but not used
                        if (sections.containsKey(ItemCategory.app))
                            sections[ItemCategory.app]!!.firstOrNull { (it as? ImageItem)?.key == "general_timer" }
                        // This only adds when general_timer is not already in general, and does
                        // nothing if the general category is missing.
                        if (hasGeneralTimer == null)
                            sections[ItemCategory.general]?.add(
                                0,
                                ImageItem(R.drawable.strip_bank_timer, "general_timer")
                            )
                    }
                }
                // This runs even when App.analytics is null, in which case the map is passed on
                // unchanged.
                callback(sections)
                return Unit
            }

            else -> return callback((p1 as z_2)).toString()
        }
    }
}
