/*
 * Keeps every inserted row's values in the companion list, so all instances share the rows, and
 * gives each row an id equal to its 1-based position. openFile maps that id to the file media-<id>
 * in the app's cache folder, where the caller writes the bytes. query lists every row with its
 * display name, relative path and the current length of that file.
 */
package app.slideshow

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/** The system's MediaStore for the saved video: rows with their display name, folder and bytes. */
class MediaStoreStandIn : ContentProvider() {
    companion object {
        val rows = ArrayList<ContentValues>()
    }

    private fun file(uri: Uri) = File(context!!.cacheDir, "media-" + ContentUris.parseId(uri))

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows += ContentValues(values)
        // The id is the list size after adding, so the first insert gets 1, which matches i + 1 in
        // query and the file name media-1.
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.SIZE)).apply {
            rows.forEachIndexed { i, row ->
                val id = i + 1L
                addRow(arrayOf(id, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH),
                    file(ContentUris.withAppendedId(uri, id)).length()))
            }
        }

    override fun getType(uri: Uri) = "video/mp4"
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
