/*
 * Declaration order is the listing order, so ordinal and values() follow it. Each entry carries
 * the string resource for its header.
 */
package app.strip.adapter

import com.bravovik.remoteforrca.R

/** The bank's groups, in the order they are listed; [resName] is the header text. */
enum class ItemCategory(val resName: Int) {
    general(R.string.strip_group_general),
    navigation(R.string.strip_group_navigation),
    volume(R.string.strip_group_volume),
    media(R.string.strip_group_media),
    app(R.string.strip_group_apps),
    input(R.string.strip_group_inputs),
}
