package com.bravovik.remoteforrca.onlinecontainer.types.ir.input

import android.os.Looper
import app.dialogs.CentralIrInputDialog
import com.bravovik.remoteforrca.App
import app.keyhandler.KeyCommand
import app.purchase.ButtonStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import states.InputType
import states.TimeSpan
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnlineContainerIRInputActivityTest {
    @After
    fun disconnect() {
        App.analytics = null
    }


    @Test
    fun everyFourthCommandWithoutDongleShowsTheReminder() {
        TimeSpan.setStartupState(InputType.INPUT)
        val activity = Robolectric.buildActivity(OnlineContainerIRInputActivity::class.java).setup().get()
        var done = 0
        val press = { activity.dispatchCommand(KeyCommand("general_power"), ButtonStyle.NORMAL_BUTTON) { done++ } }
        repeat(3) { press() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(3, done)
        assertNull(activity.currentDialog())
        press()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.currentDialog() is CentralIrInputDialog)
    }

    @Test
    fun pausingAfterAnEarlyResumeDoesNotThrow() {
        val controller = Robolectric.buildActivity(OnlineContainerIRInputActivity::class.java).create().start()
        controller.get().finish()
        controller.resume().pause()
    }
}
