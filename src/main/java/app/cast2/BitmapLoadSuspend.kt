/*
 * Renders a PDF page and then shows it: PdfExportCoroutine yields a bitmap and page count on the
 * IO dispatcher, and PageIndicatorCoroutine gets both on the main dispatcher.
 */
package app.cast2

import android.graphics.Bitmap
import app.remote.core.DocumentAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BitmapLoadSuspend(
    private val fragment: FileCastFragment,
    private val pdfAsset: DocumentAsset,
    private val bytes: ByteArray?
) {
    suspend operator fun invoke(): Unit = with(fragment) {
        val appContext = context ?: return
        // A null export result ends the call without touching the UI.
        val (bitmap, pageCount) = withContext(Dispatchers.IO) {
            PdfExportCoroutine(bytes, appContext, fragment, pdfAsset, null).invokeSuspend(Unit) as Pair<Bitmap, Int>?
        } ?: return
        withContext(Dispatchers.Main) { PageIndicatorCoroutine(fragment, bitmap, pdfAsset, pageCount, appContext, null).invokeSuspend(Unit) }
    }
}
