/*
 * Reads the remotes bundled under assets/remotes/dirs, one folder each. remotes lists them, the
 * load methods return one file's bytes, and storeLastUsed writes a remote's image, key map and
 * pixel size to the preferences store. Every file goes through read, which turns a missing or
 * unreadable asset into null.
 */
package app.images

import android.content.Context
import android.graphics.BitmapFactory
import app.prefs.PrefsStore
import com.google.android.gms.common.api.internal.a_2
import java.io.IOException
import org.json.JSONObject
import remotes.ImageSource
import remotes.RemoteCategory

/**
 * The bundled remotes' art: assets remotes/dirs/<name>/image.png is the remote's picture and
 * keys.xml places each key on it (<keys><key name x y width height/></keys>, in image pixels).
 */
object ImageLoader {

    private const val DIRS = "remotes/dirs"

    /** Every bundled remote, in folder order; the category comes from its properties.json. */
    @JvmStatic
    fun remotes(context: Context): ArrayList<ImageSource> {
        val list = ArrayList<ImageSource>()
        // Some asset managers (Robolectric's) list whole paths: the folder is the first part.
        for (name in context.assets.list(DIRS).orEmpty().map { it.substringBefore('/') }.distinct().sorted()) {
            val properties = read(context, name, "properties.json") ?: continue
            val key = JSONObject(String(properties)).optString("category")
            // A folder without properties.json, or whose category matches no RemoteCategory key,
            // is skipped; malformed JSON throws a JSONException to the caller.
            val category = RemoteCategory.entries.firstOrNull { it.key == key } ?: continue
            list.add(ImageSource(name, category))
        }
        return list
    }

    @JvmStatic
    fun loadBytes(context: Context, source: ImageSource): ByteArray? = read(context, source.name, "image.png")

    @JvmStatic
    fun loadKeyMap(context: Context, source: ImageSource): ByteArray? = read(context, source.name, "keys.xml")

    /**
     * Makes the remote the one the Remote tab shows: its image, its key map and the image width
     * the map's coordinates refer to.
     */
    @JvmStatic
    fun storeLastUsed(context: Context, source: ImageSource, image: ByteArray? = loadBytes(context, source)) {
        // Nothing is stored unless both the key map and the image are present.
        val keyMap = loadKeyMap(context, source) ?: return
        image ?: return
        // Only the bounds are decoded, so no pixels are allocated; undecodable bytes leave
        // outWidth and outHeight at -1, and those values are stored.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(image, 0, image.size, bounds)
        val prefs = a_2.c() as PrefsStore
        prefs.putBytes("last_used_remote_iv", image)
        prefs.putBytes("last_used_remote_cg", keyMap)
        prefs.putInt(bounds.outWidth, "last_used_remote_width")
        prefs.putInt(bounds.outHeight, "last_used_remote_height")
    }

    private fun read(context: Context, name: String, file: String): ByteArray? = try {
        context.assets.open("$DIRS/$name/$file").use { it.readBytes() }
    } catch (e: IOException) {
        null
    }
}
