/*
 * Keeps a row and its position so that a finished load can be checked against the row.
 */
package app.remotes

import android.graphics.Bitmap
import imaging.BaseTarget

/** Puts a loaded thumbnail, sized width x height, into its row unless the row shows another item by now. */
class ListAdapter(private val holder: TaggedRunnable, private val position: Int, width: Int, height: Int) :
    BaseTarget(width, height) {

    override fun onResourceReady(resource: Any) {
        // Rows are recycled, so a tag that no longer equals position means the row shows another
        // item and the result is dropped; the resource must be a Bitmap.
        if (holder.binding.imageView.tag == position) holder.binding.imageView.setImageBitmap(resource as Bitmap)
    }
}
