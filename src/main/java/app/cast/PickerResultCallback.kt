/*
 * Turns a picker result into assets on the Cast tab. onActivityResult gathers every returned Uri,
 * taking them from clipData for a multiple pick or from data for a single one. It then uses
 * describe to read each file's display name and size through the ContentResolver.
 */
package app.cast

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.remote.core.DocumentAsset
import app.remote.core.PhotoAsset
import app.remote.core.VideoAsset

/**
 * Parks a picker's result on the Cast tab, which acts on it in onResume: kind 0 the gallery's
 * photos and videos (pendingSelection), 1 the slideshow photos (pendingAssets), 2 the document
 * (pendingFileList). A cancelled pick parks nothing.
 */
class PickerResultCallback(val fragment: CastSelectionFragment, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val uris = ArrayList<Uri>()
        val clip = data.clipData
        if (clip != null) {
            // Clip items with a null Uri are skipped, so a clip of three items with one empty
            // yields two Uris.
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        } else {
            data.data?.let { uris.add(it) }
        }
        // A detached fragment has no context, and the result is then dropped.
        val resolver = fragment.context?.contentResolver ?: return
        if (kind == 2) {
            // Only the first Uri becomes the document; any further picks are ignored.
            val uri = uris.firstOrNull() ?: return
            val (name, size) = describe(resolver, uri)
            fragment.pendingFileList = DocumentAsset(uri.toString(), name, size, resolver.getType(uri), null)
            return
        }
        val assets = ArrayList<Any>()
        for (uri in uris) {
            // A Uri whose MIME type the resolver cannot report is dropped before any query.
            val type = resolver.getType(uri) ?: continue
            val name = describe(resolver, uri).first
            if (type.startsWith("image/")) {
                assets.add(PhotoAsset(uri.toString(), name, type, null))
            } else if (kind == 0 && type.startsWith("video/")) {
                assets.add(VideoAsset(uri.toString(), name, type, null, 0L))
            }
        }
        // Returning here leaves any earlier pending list untouched when nothing usable was picked.
        if (assets.isEmpty()) return
        if (kind == 0) fragment.pendingSelection = assets else fragment.pendingAssets = assets
    }

    /** The provider's display name (else the last path segment) and size (0 when unknown). */
    private fun describe(resolver: ContentResolver, uri: Uri): Pair<String, Long> {
        var name = uri.lastPathSegment ?: "Unknown"
        var size = 0L
        // If the query returns null, the fallbacks stand; use closes the cursor either way.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                val n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // getColumnIndex gives -1 for a column the provider lacks, hence the index checks
                // before each read.
                if (n >= 0 && !c.isNull(n)) name = c.getString(n)
                val s = c.getColumnIndex(OpenableColumns.SIZE)
                if (s >= 0 && !c.isNull(s)) size = c.getLong(s)
            }
        }
        return name to size
    }
}
