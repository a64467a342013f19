/*
 * Checks Logger.buildRemoteTitle. With no remote stored it returns the given string. Once a
 * last-used remote name and category are saved it returns the category, and with is_tablet set it
 * returns tablet even when R.string.phone is passed.
 */
package app.transfer

import org.robolectric.RuntimeEnvironment
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteTitleTest {
    @Test
    fun titleNamesTheLastRemotesCategoryAndTablet() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("device", Logger.buildRemoteTitle(ctx, R.string.device))
        App.settings.putString("last_used_remote_name", "Acme")
        App.settings.putString("last_used_remote_category", "box")
        assertEquals("box", Logger.buildRemoteTitle(ctx, R.string.device))
        App.settings.putBoolean("is_tablet", true)
        assertEquals("tablet", Logger.buildRemoteTitle(ctx, R.string.phone))
    }
}
