/*
 * Switches the app to a remote read by ConfigReader: replaces the shared code map with the
 * layout's codes, saves the remote's name and category key, stores its image, then reports
 * success.
 */
package loader

import android.app.Activity
import app.images.ImageLoader
import com.bravovik.remoteforrca.App
import reader.ConfigReader
import remotes.ImageSource

/** Makes a read remote the current one: its codes drive the keys from now on. */
object ConfigLoader {

    @JvmStatic
    fun load(source: ImageSource, layout: ConfigReader.Layout, onDone: (Boolean) -> Unit, activity: Activity, image: ByteArray? = null) {
        val codes = com.google.android.gms.common.api.internal.a_2.b()
        // Clearing before putAll drops codes of the previous remote that the new layout lacks.
        codes.clear()
        codes.putAll(layout.codes)
        App.settings.putString("last_used_remote_name", source.name)
        App.settings.putString("last_used_remote_category", source.category.key)
        // With no image passed, its bytes are loaded for the source first.
        ImageLoader.storeLastUsed(activity, source, image ?: ImageLoader.loadBytes(activity, source))
        onDone(true)
    }
}
