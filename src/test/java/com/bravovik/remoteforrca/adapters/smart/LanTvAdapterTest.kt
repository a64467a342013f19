package com.bravovik.remoteforrca.adapters.smart

import app.devices.DeviceEntry
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.StandInTv

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class LanTvAdapterTest {
    private val tv = StandInTv().start().pointAppHere()
    private val context = org.robolectric.RuntimeEnvironment.getApplication()

    @After
    fun stop() = tv.stop()

    @Test
    fun findsConnectsAndSendsKeysAndText() {
        val found = ArrayList<DeviceEntry>()
        LanTvAdapter().search(context) { found.add(it) }
        assertEquals(listOf("Stand-in TV" to "127.0.0.1"), found.map { it.deviceName to it.ipAddress })
        assertEquals(tv.mac, found[0].macAddress)

        val connection = LanTvAdapter().connect(found[0], "phone")
        val sent = CountDownLatch(2)
        connection.transmitPattern(context, "navigation_up") { if (it == null) sent.countDown() }
        connection.sendText(context, "hello\tworld") { if (it == null) sent.countDown() }
        assertTrue(sent.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("navigation_up"), tv.keys)
        assertEquals(listOf("hello\tworld"), tv.texts)
    }

    @Test(expected = TvRefusedException::class)
    fun aRefusingTvThrows() {
        tv.refuse = true
        LanTvAdapter().connect(DeviceEntry("TV", "127.0.0.1", null), "phone")
    }
}
