/*
 * Two device categories with stored keys. getLocalName picks the TV string resource for TV and the
 * box one for every other entry.
 */
package remotes

import com.bravovik.remoteforrca.R

/** The kind of device a remote drives; key is how it is stored. */
enum class RemoteCategory(@JvmField val key: String) {
    TV("tv"),
    BOX("box");

    /** The category's name as the texts show it. */
    fun getLocalName(): Int = if (this == TV) R.string.remote_category_tv else R.string.remote_category_box
}
