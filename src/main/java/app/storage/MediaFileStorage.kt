/*
 * Maps a picked video to a fixed processing file under the app's files directory.
 */
package app.storage

import android.content.Context
import app.remote.core.VideoAsset
import java.io.File

/** Where a picked video is processed for casting: filesDir/cast/videos/<name>_processing.mp4. */
object MediaFileStorage {
    /**
     * The extension is cut at the last dot, and every character other than a letter, digit, dot,
     * underscore or hyphen becomes _. Example: "My clip (1).mov" gives
     * cast/videos/My_clip__1__processing.mp4. Names that clean to the same text share one file.
     */
    @JvmStatic
    fun relativePathOf(video: VideoAsset): String =
        "cast/videos/" + video.fullNameWithExtension.substringBeforeLast('.').replace(Regex("[^A-Za-z0-9._-]"), "_") + "_processing.mp4"

    /**
     * Only builds the File; no directory is created here.
     */
    @JvmStatic
    fun resolveFile(context: Context, video: VideoAsset): File = File(context.filesDir, relativePathOf(video))
}
