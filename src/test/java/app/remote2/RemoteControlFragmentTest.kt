/*
 * Tests the Remote tab of the IR host, with ConsumerIrShadow recording frequency and pattern. In
 * the first test, classic_tv is loaded through ConfigLoader; its three keys then appear in order,
 * sized, without being duplicated when showLastUsedRemote runs again, and each key sends its own
 * pattern. In the second test, only the last remote's name is left in settings; start-up through
 * RootActivity fills a_2.b() with slim_box's codes, and the Remote tab shows its single key.
 * App.analytics is static, so it is cleared after each test.
 */
package app.remote2

import android.content.Intent
import android.os.Looper
import android.widget.RelativeLayout
import app.remote.RemoteTab
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import infrared.ConsumerIrShadow
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.startup.RootActivity
import e8.ConnectedIrTransmitter
import com.google.android.gms.common.api.internal.a_2
import states.InputType
import states.TimeSpan
import loader.ConfigLoader
import reader.ConfigReader
import remotes.ImageSource
import remotes.RemoteCategory

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConsumerIrShadow::class])
class RemoteControlFragmentTest {

    /** Lets Glide's worker finish and the main thread run what it posted. */
    private fun waitFor(done: () -> Boolean) {
        // Runs at most 100 rounds of idle plus a 20 ms sleep, about 2 s, and returns early once
        // done() is true. It returns quietly on timeout, so callers assert afterwards.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @After
    fun noConnection() {
        App.analytics = null
    }

    @Test
    fun remoteTabShowsTheStoredRemoteWithItsKeysAndATapTransmitsTheKey() {
        TimeSpan.setStartupState(InputType.IR)
        App.analytics = ConnectedIrTransmitter()
        // A plain Activity serves as the Context for reading and loading the remote config before
        // the host exists.
        val plain = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val source = ImageSource("classic_tv", RemoteCategory.TV)
        // The empty lambda ignores ConfigLoader's callback.
        ConfigLoader.load(source, ConfigReader.read(plain, source), {}, plain)
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        activity.onRemoteTabSelected(RemoteTab.REMOTE)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.currentFragment() as RemoteControlFragment
        val keys = { fragment.binding!!.btnsContainer as RelativeLayout }
        waitFor { keys().childCount > 0 }

        assertEquals(listOf("POWER", "VOLUP", "VOLDOWN"), (0 until keys().childCount).map { keys().getChildAt(it).tag })
        assertEquals("classic_tv", fragment.remoteName)
        // A positive width shows the key was given a size.
        assertTrue(keys().getChildAt(0).layoutParams.width > 0)
        fragment.showLastUsedRemote()
        // waitFor { false } always runs all 100 rounds, so any re-adding has finished before the
        // count is checked; three keys means nothing was added twice.
        waitFor { false }
        assertEquals(3, keys().childCount)

        ConsumerIrShadow.pattern = null
        keys().getChildAt(1).performClick()
        waitFor { ConsumerIrShadow.pattern != null }
        // The frequency and the length of VOLUP's pattern are checked against these exact values.
        assertEquals(38028, ConsumerIrShadow.frequency)
        assertEquals(72, ConsumerIrShadow.pattern!!.size)
        val volUp = ConsumerIrShadow.pattern!!
        ConsumerIrShadow.pattern = null
        keys().getChildAt(0).performClick()
        waitFor { ConsumerIrShadow.pattern != null }
        // POWER's pattern has to differ from VOLUP's, so each key sends its own code.
        assertFalse(volUp.contentEquals(ConsumerIrShadow.pattern!!))
        // After loading, a_2.b() is expected to equal the codes read from classic_tv's config.
        assertEquals(ConfigReader.read(plain, source).codes, a_2.b())
    }

    @Test
    fun fromTheStartTheRemoteTabShowsTheLastChosenRemote() {
        // What a former run left: only the chosen remote's name; start-up restores its codes and image.
        App.settings.putString("last_used_remote_name", "slim_box")
        // Clearing a_2.b() leaves start-up with only the stored name and category to work from.
        App.settings.putString("last_used_remote_category", "box")
        a_2.b().clear()
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        var next: Intent? = null
        // Polls up to 1000 rounds of 20 ms; once next is set, the remaining rounds do nothing.
        repeat(1000) { if (next == null) { shadowOf(Looper.getMainLooper()).idle(); next = shadowOf(root).nextStartedActivity; Thread.sleep(20) } }
        assertEquals(OnlineContainerIRActivity::class.java.name, next!!.component!!.className)
        // Start-up refilled a_2.b() with exactly slim_box's codes.
        assertEquals(ConfigReader.read(root, ImageSource("slim_box", RemoteCategory.BOX)).codes, a_2.b())

        // The host is built with the intent start-up produced.
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java, next).setup().get()
        activity.onRemoteTabSelected(RemoteTab.REMOTE)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.currentFragment() as RemoteControlFragment
        val keys = { fragment.binding!!.btnsContainer as RelativeLayout }
        waitFor { keys().childCount > 0 }
        assertEquals("slim_box", fragment.remoteName)
        // slim_box has a single key, POWER.
        assertEquals(listOf("POWER"), (0 until keys().childCount).map { keys().getChildAt(it).tag })
        ConsumerIrShadow.pattern = null
        keys().getChildAt(0).performClick()
        waitFor { ConsumerIrShadow.pattern != null }
        assertNotNull(ConsumerIrShadow.pattern)
    }
}
