/*
 * Loads a remote's two JSON asset files from a folder named after the source and returns a Layout:
 * key names mapped to code strings, plus the raw properties object.
 */
package reader

import android.content.Context
import org.json.JSONObject
import remotes.ImageSource

/**
 * Reads a bundled remote from assets remotes/dirs/<name>/: connected_devices.json maps each key
 * name to its IR code (Pronto hex), properties.json describes the remote.
 */
object ConfigReader {

    class Layout(@JvmField val codes: Map<String, String>, @JvmField val properties: JSONObject)

    @JvmStatic
    fun read(context: Context, source: ImageSource): Layout {
        val dir = "remotes/dirs/${source.name}"
        /**
         * A missing file makes assets.open throw IOException; use closes the reader even when
         * reading fails.
         */
        val devices = JSONObject(context.assets.open("$dir/connected_devices.json").bufferedReader().use { it.readText() })
        val codes = LinkedHashMap<String, String>()
        /**
         * LinkedHashMap keeps codes in the order devices.keys() yields them.
         */
        for (key in devices.keys()) codes[key] = devices.getString(key)
        val properties = JSONObject(context.assets.open("$dir/properties.json").bufferedReader().use { it.readText() })
        return Layout(codes, properties)
    }
}
