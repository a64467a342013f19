package com.bravovik.remoteforrca.manualconnection

import android.widget.TextView
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.connect.ConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManualConnectionActivityTest {
    @Test
    fun theTypedAddressBecomesTheTvToConnectTo() {
        App.config = null
        val activity = Robolectric.buildActivity(ManualConnectionActivity::class.java).setup().get()
        val connect = activity.findViewById<TextView>(R.id.connectBtn)!!
        connect.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.manual_connection_invalid), activity.binding.secondaryText.text)

        activity.binding.titleView.text = " 192.168.1.20 "
        connect.performClick()
        assertEquals("192.168.1.20", App.config!!.ipAddress)
        assertEquals(ConnectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
