package app.cast2

import androidx.lifecycle.lifecycleScope
import app.remote.core.DocumentAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * INTERIM stand-in for app/cast2/CastLambda.kt while that file is left out (its other kinds need
 * the bank strip, track downloads and remotes). Whoever brings CastLambda.kt in deletes this file.
 * Only kinds 0 (the conversion server's answer), 1 and 2 (a track download) are here, as in that file.
 */
internal class CastLambda(
    private val holder: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            // track download finished
            1 -> {
                val downloader = holder as app.progress.PlayerController
                val result = arg as Result<Any?>
                val callback = extra as (Exception?) -> Unit
                val error = result.exceptionOrNull()
                if (error == null) {
                    downloader.listener.onTrackDownloaded(payload)
                    callback(null)
                } else {
                    // A non-Exception Throwable reaches the callback as null.
                    callback(error as? Exception)
                }
                return
            }
            // storage download finished
            2 -> {
                val requestId = holder as String
                // The request leaves the registry before the callback runs.
                app.setup.DownloadRegistry.removeRequest(requestId)
                val callback = payload as (Any?) -> Unit
                callback(Result.success(extra as File))
                return
            }
        }
        if (kind != 0) throw UnsupportedOperationException("kind $kind")
        val result = arg as Result<Any?>
        val fragment = holder as FileCastFragment
        val context = fragment.context ?: return
        val pdfBytes = result.getOrNull()
        if (pdfBytes != null) {
            val bytes = pdfBytes as ByteArray
            val pdfAsset = payload as DocumentAsset
            try {
                val file = File(context.filesDir, "cast/files/${pdfAsset.originalFileName}.pdf")
                val baseDir = File(context.filesDir, "cast/files")
                if (file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { out -> out.write(bytes) }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            fragment.startUpload(pdfAsset, bytes)
        } else {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                ServerBusyRetry(result, fragment, payload as DocumentAsset, extra as ByteArray).invoke()
            }
        }
    }
}
