/*
 * Builds the top strip's key bank. transfer turns each group in KEYS into a list of LabelItem rows
 * styled GROUP, then passes the whole map to callback. The map is keyed by ItemCategory, and the
 * app and input groups start empty.
 */
package app.topstrip

import android.content.Context
import app.strip.ListItem
import app.strip.adapter.ItemCategory
import app.transfer.TransferSession
import com.bravovik.remoteforrca.topstrip.shared.ItemStyle
import com.bravovik.remoteforrca.topstrip.shared.LabelItem

/** The keys the touch pad's top strip can hold, by bank group. */
class StripRepository : TransferSession {

    override fun transfer(context: Context, callback: (Any?) -> Any) {
        // A HashMap gives no group order to the callback; ItemCategory's own order decides the
        // listing.
        val banks = HashMap<ItemCategory, ArrayList<ListItem>>()
        for ((category, keys) in KEYS) {
            // Each pair becomes a LabelItem with the label before the key: "general_home" to
            // "Home" gives LabelItem(GROUP, "Home", "general_home").
            banks[category] = keys.mapTo(ArrayList()) { (key, label) -> LabelItem(ItemStyle.GROUP, label, key) }
        }
        // Called once on the caller's thread, with a fresh map each time.
        callback(banks)
    }

    /**
     * linkedMapOf keeps group order for code that iterates KEYS directly.
     */
    companion object {
        /** Key name and label per group; the Apps and Inputs entries are added for TVs that have them. */
        val KEYS = linkedMapOf(
            ItemCategory.general to listOf("general_home" to "Home", "general_back" to "Back", "general_voice_command" to "Voice"),
            ItemCategory.navigation to listOf(
                "navigation_up" to "Up", "navigation_down" to "Down", "navigation_left" to "Left",
                "navigation_right" to "Right", "navigation_select" to "OK"
            ),
            ItemCategory.volume to listOf("volume_vol_up" to "Vol +", "volume_vol_down" to "Vol -"),
            ItemCategory.media to listOf(
                "media_play" to "Play", "media_pause" to "Pause", "media_rew" to "Rewind", "media_ff" to "Forward"
            ),
            ItemCategory.app to listOf(),
            ItemCategory.input to listOf(),
        )
    }
}
