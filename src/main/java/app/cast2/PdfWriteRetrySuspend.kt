/*
 * A suspending call that uploads the given PDF bytes for an asset through the fragment's
 * uploadFile.
 */
package app.cast2

import app.remote.core.DocumentAsset

internal class PdfWriteRetrySuspend(
    private val fragment: FileCastFragment,
    private val pdfAsset: DocumentAsset,
    private val bytes: ByteArray
) {
    suspend operator fun invoke(): Unit = with(fragment) {
        uploadFile(pdfAsset, bytes)
    }
}
