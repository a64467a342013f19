package loader

import android.app.Activity
import android.util.Base64
import com.bravovik.remoteforrca.App
import com.google.android.gms.common.api.internal.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reader.ConfigReader
import remotes.ImageSource
import remotes.RemoteCategory

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {

    @Test
    fun loadingARemoteStoresWhatTheRemoteTabShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val source = ImageSource("slim_box", RemoteCategory.BOX)
        var done = false
        val layout = ConfigReader.read(activity, source)
        ConfigLoader.load(source, layout, { done = it }, activity)

        val prefs = App.settings
        assertTrue(done)
        assertEquals("slim_box", prefs.getString("last_used_remote_name", null))
        assertEquals(100, prefs.getInt("last_used_remote_width", -1))
        assertEquals(160, prefs.getInt("last_used_remote_height", -1))
        val keyMap = String(Base64.decode(prefs.getString("last_used_remote_cg", null), Base64.NO_WRAP))
        assertTrue(keyMap.contains("name=\"POWER\""))
        assertTrue(prefs.getString("last_used_remote_iv", null)!!.isNotEmpty())
        assertEquals(layout.codes, a_2.b())
    }
}
