package app.instructions

import java.io.Serializable

/** What the instructions screen shows: a title, text above and below, and an optional video. */
data class InstructionsBundle(
    val title: String,
    val topInstructions: String,
    val bottomInstructions: String,
    val youtubeVideoId: String?,
) : Serializable

/** Which screen opened the instructions. */
enum class InstructionsSource { FROM_HELP_SELECTION, FROM_LEARN_MORE }
