/*
 * Describes one remote by folder name and category, and key, id and path all return that name. The
 * lookup returns a result on the application context only when the loader finds a key map.
 */
package remotes

import android.content.Context
import app.images.ImageLoader
import image.ImageResult

/** One remote of the bundled collection, by its folder name and category. */
data class ImageSource(@JvmField val name: String, @JvmField val category: RemoteCategory) {
    /** The remote's key in the picker's caches (its folder name). */
    val key: String get() = name
    val id: String get() = name
    val path: String get() = name

    /** Looks this remote up among the bundled ones (blocking): null when it has no key map. */
    fun getRemoteEndpointStub(context: Context): ImageResult? =
        if (ImageLoader.loadKeyMap(context, this) != null) ImageResult(context.applicationContext) else null
}
