/*
 * Checks SearchActivityNew's device search both when a StandInTv answers and when none does. With
 * a TV, the search lists it by name and a tap sets App.config to its address and opens
 * ConnectionActivity; without one, the search ends empty, shows the empty-state text and has taken
 * a multicast lock. tv is nullable because only the first test starts one; teardown stops it if
 * present and clears the search properties.
 */
package com.bravovik.remoteforrca.search

import android.view.View
import app.search.SearchState
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.connect.ConnectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.StandInTv
import tv.waitUntil

@RunWith(RobolectricTestRunner::class)
class SearchActivityNewTest {
    private var tv: StandInTv? = null

    @After
    fun stop() {
        tv?.stop()
        System.clearProperty("smarttv.host")
        System.clearProperty("smarttv.port")
    }

    @Test
    fun searchListsTheStandInTvAndATapConnectsToIt() {
        tv = StandInTv("Living room TV").start().pointAppHere()
        val activity = Robolectric.buildActivity(SearchActivityNew::class.java).setup().get()
        // Searching is asynchronous; the test waits until the search is idle and has listed a
        // device.
        waitUntil { activity.viewModel.state.value == SearchState.IDLE && activity.availableDevicesListAdapter.itemCount > 0 }
        val rv = activity.binding.availableDevicesRV
        // The list is measured and laid out by hand so the first row's view holder exists.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Living room TV", row.findViewById<android.widget.TextView>(com.bravovik.remoteforrca.R.id.titleTV)!!.text)

        row.performClick()
        // Tapping the row saves the TV's address as the device to connect to before opening the
        // connection screen.
        assertEquals("127.0.0.1", App.config!!.ipAddress)
        assertEquals(ConnectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSearchWithNoTvEndsEmpty() {
        // No TV is started, and the search is pointed at these values so it finds nothing.
        System.setProperty("smarttv.host", "127.0.0.1")
        System.setProperty("smarttv.port", "9")
        val activity = Robolectric.buildActivity(SearchActivityNew::class.java).setup().get()
        // An idle state with the search button enabled again marks the end of the search.
        waitUntil { activity.viewModel.state.value == SearchState.IDLE && activity.binding.searchBtn.isEnabled }
        assertEquals(0, activity.availableDevicesListAdapter.itemCount)
        assertEquals(View.VISIBLE, activity.binding.emptyStateTV.visibility)
        assertTrue(activity.multicastLock != null)
    }
}
