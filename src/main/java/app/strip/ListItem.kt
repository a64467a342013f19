/*
 * Base class for top strip keys. One id string serves as the key, the display name and the
 * function id. toString shows the subclass name with that id, for example LabelItem(general_home).
 */
package app.strip

import com.bravovik.remoteforrca.topstrip.shared.ItemStyle
import com.bravovik.remoteforrca.topstrip.shared.StripItem

/**
 * A key the user can put on the top strip; [id] is the key name that is sent and saved.
 */
abstract class ListItem(@JvmField val action: ItemStyle, @JvmField val id: String) : StripItem {
    val key: String get() = id
    val name: String get() = id
    val functionId: String get() = id

    override fun toString(): String = javaClass.simpleName + "(" + id + ")"
}
