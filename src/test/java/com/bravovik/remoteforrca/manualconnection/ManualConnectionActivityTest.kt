/*
 * Checks ManualConnectionActivity's two actions: the connect button rejects an empty address and
 * turns a typed address, trimmed, into App.config before opening ConnectionActivity; the help link
 * builds a support mail intent from string resources.
 */
package com.bravovik.remoteforrca.manualconnection

import android.content.Intent
import android.widget.TextView
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.connect.ConnectionActivity
import org.junit.Assert.assertArrayEquals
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
        // Clearing App.config first means any config found afterwards came from the typed address.
        App.config = null
        val activity = Robolectric.buildActivity(ManualConnectionActivity::class.java).setup().get()
        val connect = activity.findViewById<TextView>(R.id.connectBtn)!!
        // With nothing typed, connect starts no screen and shows the invalid-address message.
        connect.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.manual_connection_invalid), activity.binding.secondaryText.text)

        // Surrounding spaces are typed on purpose; the saved address has them trimmed.
        activity.binding.titleView.text = " 192.168.1.20 "
        connect.performClick()
        assertEquals("192.168.1.20", App.config!!.ipAddress)
        assertEquals(ConnectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun itsHelpMailsSupportAboutTheConnection() {
        val activity = Robolectric.buildActivity(ManualConnectionActivity::class.java).setup().get()
        activity.binding.helpView.performClick()
        // The help link starts a chooser, and the mail intent is read from its EXTRA_INTENT.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf(activity.getString(R.string.support_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The subject fills its placeholder with the literal LanTv and the body with the
        // connection-issue string, so changing either resource changes what support receives.
        assertEquals(activity.getString(R.string.a_problem_title, "LanTv"), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(activity.getString(R.string.a_problem_desc, activity.getString(R.string.issue_connection)), mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
