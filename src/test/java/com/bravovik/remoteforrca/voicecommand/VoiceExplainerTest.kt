package com.bravovik.remoteforrca.voicecommand

import com.bravovik.remoteforrca.voicecommand.states.appmodule.VoiceCommandExplainerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceExplainerTest {
    @Test
    fun explainerRendersItsWaveOnTheRenderThread() {
        val wave = Robolectric.buildActivity(VoiceCommandExplainerActivity::class.java).setup().get().waveView
        wave.layout(0, 0, 400, 120)
        synchronized(wave.renderLock) {
            wave.frameReady = true
            (wave.renderLock as java.lang.Object).notifyAll()
        }
        val end = System.currentTimeMillis() + 3000
        while (wave.pathCount() == 0 && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(3, wave.pathCount())
    }
}
