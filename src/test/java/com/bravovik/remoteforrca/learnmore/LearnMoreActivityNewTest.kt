/*
 * Opens LearnMoreActivityNew for a smart-capable app in the INPUT state and checks its pages: the
 * pager starts at the page asked for through the first_state extra, the smart page's help and
 * description open their screens, and the input page reports a headset plug. Because
 * openAtTheSmartPage writes a setting and the startup state before building, each test sees the
 * same starting point; App.analytics is cleared after each test so no connection leaks into the
 * next.
 */
package com.bravovik.remoteforrca.learnmore

import android.content.Intent
import android.view.MotionEvent
import com.bravovik.remoteforrca.help.HelpSelectionActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.learnmore.LearnMoreInputFragment
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.instructionsnew.InstructionsActivityNew
import defaultinput.DefaultInputFragment
import tv.idle
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import states.InputType
import states.TimeSpan

@RunWith(RobolectricTestRunner::class)
class LearnMoreActivityNewTest {
    @After
    fun disconnect() {
        App.analytics = null
    }

    /** The learn-more pages of a smart-capable app in INPUT state, opened at the smart page. */
    private fun openAtTheSmartPage(): LearnMoreActivityNew {
        // Both values are set before the activity is built, since its pages are chosen from them
        // at creation.
        App.settings.putBoolean("is_app_smart", true)
        TimeSpan.setStartupState(InputType.INPUT)
        val intent = Intent(RuntimeEnvironment.getApplication(), LearnMoreActivityNew::class.java).putExtra("first_state", InputType.SMART)
        // Idles two seconds so the pager's fragments are created before tests look them up.
        return Robolectric.buildActivity(LearnMoreActivityNew::class.java, intent).setup().get().also { idle(2000) }
    }

    @Test
    fun helpOpensFromTheSmartPagesQuestionMark() {
        val activity = openAtTheSmartPage()
        val smart = activity.supportFragmentManager.fragments.filterIsInstance<DefaultInputFragment>().single()
        // Only an ACTION_UP event is dispatched, which is enough for the question mark to open the
        // help screen.
        smart.binding!!.questionMark!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(HelpSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pagesPerInputTypeOpenAtTheAskedOne() {
        val activity = openAtTheSmartPage()
        // The SMART page sits at index 1 of the pager.
        assertEquals(1, activity.binding.pager.currentItem)
        val fragments = activity.supportFragmentManager.fragments
        val smart = fragments.filterIsInstance<DefaultInputFragment>().single()
        assertEquals(activity.getString(R.string.connect_via_wifi_description), (smart.binding!!.learnMoreSmartTopTV as AppCompatTextView).text.toString())
        (smart.binding!!.secondView as ConstraintLayout).performClick()
        assertEquals(InstructionsActivityNew::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Switches to page 0 without animation and idles so the input fragment exists.
        activity.binding.pager.setCurrentItem(0, false)
        idle(2000)
        val input = activity.supportFragmentManager.fragments.filterIsInstance<LearnMoreInputFragment>().single()
        // Sends the platform headset-plug broadcast with state 1, meaning plugged in, which the
        // input page turns into its connected status text.
        activity.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        idle(2000)
        val status = input.requireView().findViewById<AppCompatTextView>(R.id.connectionStatusTV)!!
        assertEquals(activity.getString(R.string.input_connected), status.text.toString())
    }
}
