/*
 * Builds a help topic from one JSON object of the help data; the topic is a group row whose only
 * child is a single ExpandedHelpItem made once from its description and read-more title.
 */
package com.bravovik.remoteforrca.help.objs

import app.help.HelpItem
import org.json.JSONObject

/** A help topic from the help data: its row, its text and the instructions its read-more opens. */
class DBHelpItem(
    @JvmField val title: String,
    description: String,
    readMoreTitle: String?,
    @JvmField val navigation_title: String,
    @JvmField val top_instructions: String,
    @JvmField val bottom_instructions: String,
    @JvmField val youtube_video_id: String?,
) : HelpItem() {
    private val children = listOf(ExpandedHelpItem(description, readMoreTitle))

    override fun getItemTitle(): String = title

    override fun getItems(): List<ExpandedHelpItem> = children

    companion object {
        /**
         * title and description must be present or getString throws; a missing or empty
         * read_more_title or youtube_video_id becomes null, while the navigation and instruction
         * fields stay empty strings.
         */
        fun fromJson(o: JSONObject) = DBHelpItem(
            o.getString("title"), o.getString("description"), o.optString("read_more_title").ifEmpty { null },
            o.optString("navigation_title"), o.optString("top_instructions"), o.optString("bottom_instructions"),
            o.optString("youtube_video_id").ifEmpty { null },
        )
    }
}
