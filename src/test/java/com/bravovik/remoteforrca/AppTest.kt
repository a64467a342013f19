/*
 * Checks the app's first-launch bookkeeping in general_shared_prefs2.0: the first start counts 1,
 * turns auto-connect on and stores a 12-character device id. A second onCreate only raises the
 * count to 2. The auto-connect choice that was turned off, the id and the device name all stay as
 * they were.
 */
package com.bravovik.remoteforrca

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun firstLaunchCountsAndKeepsTheDeviceIdentity() {
        val app = RuntimeEnvironment.getApplication() as App
        val prefs = app.getSharedPreferences("general_shared_prefs2.0", 0)
        assertEquals(1, prefs.getInt("startup_count", 0))
        assertTrue(prefs.getBoolean("auto_connect_on", false))
        val id = prefs.getString("unique_device_id", null)!!
        assertEquals(12, id.length)
        val name = prefs.getString("unique_device_name", null)

        prefs.edit().putBoolean("auto_connect_on", false).apply()
        app.onCreate()
        assertEquals(2, prefs.getInt("startup_count", 0))
        assertFalse(prefs.getBoolean("auto_connect_on", true))
        assertEquals(id, prefs.getString("unique_device_id", null))
        assertEquals(name, prefs.getString("unique_device_name", null))
    }
}
