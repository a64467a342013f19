/*
 * Responds to a failed PDF conversion result. A failure whose message is anything other than
 * exactly "503" shows a generic error. A 503 cancels the running job, stops the shimmer and shows
 * a server-busy message, then waits and re-uploads the same bytes through PdfWriteSuspend on the
 * IO dispatcher.
 */
package app.cast2

import com.facebook.shimmer.ShimmerFrameLayout
import com.bravovik.remoteforrca.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.remote.core.DocumentAsset

internal class ServerBusyRetry(
    private val result: Result<Any?>,
    private val fragment: FileCastFragment,
    private val pdfAsset: DocumentAsset,
    private val bytes: ByteArray
) {
    suspend operator fun invoke(): Unit = with(fragment) {
        val fe = result.exceptionOrNull() as? Exception
        // A missing error, or a Throwable that is not an Exception, also counts as not 503.
        if (fe?.message != "503") {
            getProgressDialog()?.showError(R.string.generic_error, 0f)
            return@with
        }

        asJob?.cancel()
        (binding?.bindingImageViewerIncShimmer?.shimmerContainer as ShimmerFrameLayout?)?.stopShimmer()
        getProgressDialog()?.showError(R.string.server_busy, 0f)
        delay(1500)
        getProgressDialog()?.showError(R.string.trying_again, 0f)
        showLoadingProgress()
        withContext(Dispatchers.IO) { PdfWriteSuspend(fragment, pdfAsset, bytes).invoke() }
    }
}
