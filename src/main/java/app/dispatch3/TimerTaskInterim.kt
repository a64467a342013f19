/*
 * A Runnable whose kind picks the job and whose target must be of the class that kind casts to.
 * Kind 22 checks a video's metadata, remuxes composer.source to composer.outputPath and reports to
 * composer.listener; kind 23 updates a player's progress and reposts itself; any other kind
 * throws.
 */
package app.dispatch3

import android.media.MediaMetadataRetriever
import android.util.Log
import android.util.Size
import camera.host.CameraOverlay
import java.io.File

/**
 * The app's cases of app/dispatch3/TimerTask.java, which cannot compile (its cases 12 and 20 read
 * private members of the served BottomSheetBehavior and CircularProgressBar; see README). Kinds here:
 * 22 composes the picked video (the Mp4Composer engine is the stand-in mp4composer.Remuxer, which
 * copies the samples: no filter, time scale, bitrate or EGL context); 23 ticks the track preview.
 */
class TimerTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            22 -> {
                val composer = target as media.MediaProcessor
                val engine = CameraOverlay()
                composer.overlay = engine
                composer.worker = engine
                // Any exception in the read, including a value toInt cannot parse, makes metadata
                // return null, which the check below reports as an unsupported file.
                val rotation = metadata(composer, "getVideoRotation") { it.extractMetadata(24)?.toInt() }
                val size = metadata(composer, "getVideoResolution") {
                    val w = it.extractMetadata(18)
                    val h = it.extractMetadata(19)
                    if (w != null && h != null) Size(w.toInt(), h.toInt()) else null
                }
                if (size == null || rotation == null) {
                    failed(composer, UnsupportedOperationException("File type unsupported, path: " + composer.source))
                    return
                }
                // Mode 0 is changed to 1, and mode 3 is rejected before any output is written.
                if (composer.mode == 0) composer.mode = 1
                if (composer.mode == 3) {
                    failed(composer, IllegalAccessException("FillMode.CUSTOM must need fillModeCustomItem."))
                    return
                }
                if (composer.size == null) {
                    // Example: a 1920x1080 video with rotation 90 gets size 1080x1920; a size set
                    // beforehand is kept as it is.
                    composer.size = if (rotation == 90 || rotation == 270) Size(size.height, size.width) else size
                }
                Log.d("e", "rotation = $rotation")
                try {
                    // The remuxer is given a supplier that reads engine.locked each time it is
                    // asked.
                    mp4composer.Remuxer(composer.source, composer.outputPath, composer.size).run(java.util.function.BooleanSupplier { engine.locked })
                } catch (e: Exception) {
                    Log.e("e", "Unable to compose the engine", e)
                    failed(composer, e)
                    return
                }
                // Completion is reported only while engine.locked is false and an output path
                // exists; the executor is shut down on this path as well as in failed.
                if (!engine.locked && composer.outputPath != null) {
                    composer.listener?.onCompleted(File(composer.outputPath))
                }
                composer.executor.shutdown()
                composer.overlay = null
                composer.worker = null
            }
            23 -> {
                val playerController = target as app.progress.PlayerController
                // Reposts itself every second while the player exists and is active; the position
                // is in whole seconds.
                val player = playerController.mediaPlayer
                if (player != null && playerController.playerActive) {
                    // Integer division drops the remainder, so 61500 gives 61; once the player is
                    // null or inactive, the task stops reposting.
                    playerController.updateProgress(player.currentPosition / 1000)
                    playerController.handler.postDelayed(this, 1000L)
                }
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }

    /**
     * Opens a retriever on composer.source, applies read and always releases the retriever; any
     * exception is logged under the what label and gives null.
     */
    private fun <T> metadata(composer: media.MediaProcessor, what: String, read: (MediaMetadataRetriever) -> T?): T? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(composer.source)
            read(retriever)
        } catch (e: Exception) {
            Log.e("MediaMetadataRetriever", "$what Exception", e)
            null
        } finally {
            retriever.release()
        }
    }

    private fun failed(composer: media.MediaProcessor, e: Exception) {
        composer.listener?.onFailed(e)
        composer.executor.shutdown()
    }
}
