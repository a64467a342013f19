/*
 * Checks that FormActivity's send button does nothing with an empty message and otherwise opens a
 * mail chooser carrying the message, then shows a thank-you line.
 */
package com.bravovik.remoteforrca.form

import android.content.Intent
import android.view.View
import tv.idle
import tv.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FormActivityTest {
    @Test
    fun sendHandsTheMessageToAMailAppThenThanks() {
        val activity = Robolectric.buildActivity(FormActivity::class.java).setup().get()
        val b = activity.binding
        // With the message field empty, tapping send starts no activity.
        tap(b.sendBtn)
        assertNull(shadowOf(activity).nextStartedActivity)
        b.messageET.setText("The remote is great")
        tap(b.sendBtn)
        // Idles two seconds so the delayed send has run before the started activity is read.
        idle(2000)
        val chooser = shadowOf(activity).nextStartedActivity
        // The started intent is a chooser; the mail intent it wraps is read from EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The body only has to start with the message, so text appended after it does not break
        // the check.
        assertEquals(true, mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The remote is great"))
        assertEquals(View.VISIBLE, b.thankYouTV.visibility)
    }
}
