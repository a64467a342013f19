/*
 * Holds the slideshow, its fragment and the output file, and passes them to SlideshowEncodeJob.
 * Its body is entered directly through invokeSuspend, with no continuation.
 */
package app.slideshow

import android.content.Context
import java.io.File

/** Builds the slideshow's video (SlideshowEncodeJob) on the calling thread. */
internal class EncodeJob(
    private val slideshowPackage: SlideshowData,
    private val context: Context,
    private val fragment: CastSlideshowFragment,
    private val videoFile: File,
) {
    fun asyncRun() {
        SlideshowEncodeJob(slideshowPackage, context, fragment, videoFile, null).invokeSuspend(Unit)
    }
}
