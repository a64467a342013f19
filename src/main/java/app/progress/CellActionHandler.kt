package app.progress

import android.view.View
import app.slideshow.music.MusicTrackAction
import app.slideshow.music.MusicTrackItemView
import kotlin.jvm.internal.Lambda

/**
 * Callbacks of a music track cell. [kind] picks the callback:
 * 0 updates the download progress, 2 handles the end of a download,
 * any other value handles a click on the cell.
 */
class CellActionHandler(
    private val cell: MusicTrackItemView,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun setProgress(progress: Float) {
        cell.binding.progressRing.setProgressWithAnimation(progress)
    }

    fun onActionClick(view: View) {
        cell.handleActionClick()
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // The progress arrives as any Number and is narrowed to a Float for the ring.
            0 -> setProgress((p1 as Number).toFloat())
            2 -> {
                // A null exception means the download succeeded, so the cell offers playback.
                val exception = p1 as Exception?
                if (exception != null) {
                    println(exception.localizedMessage)
                    // After a failed download the cell offers downloading again.
                    cell.applyAction(MusicTrackAction.DOWNLOAD)
                } else {
                    cell.applyAction(MusicTrackAction.PLAY)
                }
            }
            else -> onActionClick(p1 as View)
        }
    }
}
