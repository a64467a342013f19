/*
 * Content provider that serves the files of dir by the uri's last path segment. The picker results
 * in tests read through it like real documents. query answers with one row holding the display
 * name and the file length. openFile always opens read-only, whatever mode is asked for. The write
 * operations change nothing. dir is lateinit, so any access before it is set throws.
 */
package app.cast

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.net.URLConnection

/** A document/gallery provider for the picker results: content://cast.test/<name> is dir/<name>. */
class TestFiles : ContentProvider() {
    companion object {
        lateinit var dir: File
        fun uri(name: String): Uri = Uri.parse("content://cast.test/$name")
    }

    private fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)

    override fun onCreate() = true

    /**
     * pdf, txt and mp4 are mapped explicitly; any other name, such as a.png, falls back to the
     * JDK's guess from the file name.
     */
    override fun getType(uri: Uri): String? = when (uri.lastPathSegment!!.substringAfterLast('.')) {
        "pdf" -> "application/pdf"
        "txt" -> "text/plain"
        "mp4" -> "video/mp4"
        else -> URLConnection.guessContentTypeFromName(uri.lastPathSegment)
    }

    /**
     * A name with no file behind it still gets a row, with size 0, because File.length returns 0
     * for a missing file.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }

    /**
     * A missing file makes ParcelFileDescriptor.open throw FileNotFoundException, which is how a
     * document that disappeared shows up.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
