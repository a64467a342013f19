/*
 * Sends general_power through the activity's key router for each input type. IR must emit the
 * Pronto code as a carrier frequency and a microsecond pattern. INPUT must play audio, and SMART
 * must deliver the key name to a StandInTv found by search. screen stores the code under
 * general_power before the activity is built. disconnect clears App.analytics after every test.
 */
package app.keyhandler

import android.os.Looper
import app.navigation.AdActivity
import app.purchase.ButtonStyle
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.google.android.gms.common.api.internal.a_2
import infrared.ConsumerIrShadow
import kotlinx.coroutines.job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import states.InputType
import states.TimeSpan
import tv.StandInTv
import androidx.lifecycle.lifecycleScope

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConsumerIrShadow::class])
class KeyRouterTest {
    // NEC-style Pronto: 38028 Hz carrier, two once-burst pairs
    private val power = "0000 006D 0002 0000 0157 00AC 0015 0689"

    /**
     * Polls the main looper every 5 ms for up to 5 seconds; a condition still false after that
     * fails the assert below.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(what())
    }

    private fun screen(state: InputType): AdActivity {
        TimeSpan.setStartupState(state)
        // The code is stored before the activity starts, so the first press already finds it.
        a_2.b()["general_power"] = power
        return Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
    }

    @After
    fun disconnect() {
        App.analytics = null
    }

    private fun press(activity: AdActivity, key: String): Exception? {
        var result: Result<Exception?>? = null
        // The callback receives null on success, so the value is wrapped in Result to tell "done
        // with no error" apart from "not called yet".
        activity.dispatchCommand(KeyCommand(key), ButtonStyle.NORMAL_BUTTON) { result = Result.success(it) }
        waitFor { result != null }
        return result!!.getOrThrow()
    }

    @Test
    fun irPowerGoesOutAsTheParsedPattern() {
        assertNull(press(screen(InputType.IR), "general_power"))
        // Pronto's 0x006D is 109, and 1000000 / (109 × 0.241246) gives 38028 Hz.
        assertEquals(38028, ConsumerIrShadow.frequency)
        // Each burst word counts carrier cycles at 38028 Hz: 0x0157 = 343 cycles ≈ 9019 µs, 0x00AC
        // = 172 ≈ 4522, 0x0015 = 21 ≈ 552, 0x0689 = 1673 ≈ 43993.
        assertArrayEquals(intArrayOf(9019, 4522, 552, 43993), ConsumerIrShadow.pattern)
    }

    @Test
    fun aKeyWithoutCodeCompletesAndTheNextOneIsTaken() {
        val activity = screen(InputType.IR)
        // Cleared first, so the later null check proves the unknown key emitted nothing.
        ConsumerIrShadow.pattern = null
        activity.dispatchCommand(KeyCommand("no_such_key"), ButtonStyle.NORMAL_BUTTON, null)
        // Done once no launched coroutine is still active and the router accepts keys again.
        waitFor { activity.lifecycleScope.coroutineContext.job.children.none { it.isActive } && activity.keyRouter.enabled }
        assertNull(ConsumerIrShadow.pattern)
        assertNull(press(activity, "general_power"))
        // The next key still goes out: the two pairs give a four-entry pattern.
        assertEquals(4, ConsumerIrShadow.pattern!!.size)
    }

    @Test
    fun inputModePlaysTheCodeOnTheAudioJack() {
        var bytes = 0
        // The listener totals the bytes written to any AudioTrack.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> bytes += data.size }
        assertNull(press(screen(InputType.INPUT), "general_power"))
        assertTrue(bytes > 0)
    }

    @Test
    fun smartModeKeyReachesTheTv() {
        val tv = StandInTv().start().pointAppHere()
        try {
            val activity = screen(InputType.SMART)
            val found = ArrayList<app.devices.DeviceEntry>()
            // Search must find the local TV; found[0] throws when it finds none.
            LanTvAdapter().search(activity) { found.add(it) }
            App.analytics = LanTvAdapter().connect(found[0], "phone")
            assertNull(press(activity, "general_power"))
            // In SMART mode the key name reaches the TV as it is.
            assertEquals(listOf("general_power"), tv.keys)
        } finally {
            tv.stop()
        }
    }
}
