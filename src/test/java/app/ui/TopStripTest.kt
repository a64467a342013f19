/*
 * Drives the touch pad's top strip in IR mode on a real host activity. open selects the touch pad
 * tab and waits until the strip reports how many items it holds. slot and bank then reach a strip
 * cell and the bank view below it; bank is null while no edit is running. Tapping a free slot
 * starts the edit and shows the bank. A pick moves the key into the first free slot and is saved
 * under touch_pad_top_strip_items, and the saved layout is read back when the tab opens again.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AdActivity
import app.remote.RemoteTab
import app.strip.ListItem
import app.strip.bank.StripBankView
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforrca.topstrip.shared.PlaceholderItem
import com.bravovik.remoteforrca.topstrip.top.TopStripView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.junit.Before
import org.robolectric.annotation.Config
import infrared.ConsumerIrShadow
import e8.ConnectedIrTransmitter
import com.google.android.gms.common.api.internal.a_2
import states.InputType
import states.TimeSpan
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.tap
import tv.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConsumerIrShadow::class])
class TopStripTest {

    private fun open(): TouchPadFragment {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        activity.onRemoteTabSelected(RemoteTab.TOUCH_PAD)
        // Waiting for maxStripItems above zero comes before any slot lookup, because slot uses !!
        // on a view holder that must already be bound.
        waitUntil { (activity.currentFragment() as? TouchPadFragment)?.binding?.let { strip(it.listView).maxStripItems > 0 } == true }
        return activity.currentFragment() as TouchPadFragment
    }

    private fun strip(view: Any?) = view as TopStripView

    private fun slot(strip: TopStripView, i: Int) =
        strip.recycleView.findViewHolderForAdapterPosition(i)!!.itemView

    private fun bank(fragment: TouchPadFragment) =
        (fragment.binding!!.bottomView as ViewGroup).getChildAt(0) as StripBankView?

    @Before
    fun irMode() {
        TimeSpan.setStartupState(InputType.IR)
        App.analytics = ConnectedIrTransmitter()
        a_2.b()["general_back"] = "0000 006D 0002 0000 0157 00AC 0015 0689"
    }

    @After
    fun stop() {
        // App.analytics is set in irMode before each test and cleared here, so the transmitter
        // does not carry over into the next test.
        App.analytics = null
    }

    @Test
    fun aBankPickFillsTheFirstSlotAndSurvivesARestartThenGoesBack() {
        var fragment = open()
        var strip = strip(fragment.binding!!.listView)
        assertTrue(strip.listAdapter.items.all { it is PlaceholderItem })

        // a free slot starts the edit mode: the bank opens with the keys grouped under headers
        slot(strip, 2).performClick()
        waitUntil { bank(fragment)?.binding?.itemsRV?.adapter?.itemCount ?: 0 > 0 }
        val rv = bank(fragment)!!.binding.itemsRV as RecyclerView
        val section = bank(fragment)!!.listAdapter
        assertEquals(0, section.sections.keys.minOrNull())
        val first = section.stripAdapter.items[0] as ListItem
        // Position 0 holds the header of section 0, so position 1 is the first key, the one read
        // as first. Although slot 2 was tapped, the pick still lands in slot 0.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { strip.listAdapter.items[0] is ListItem }
        assertEquals(first.id, (strip.listAdapter.items[0] as ListItem).id)
        assertFalse(section.stripAdapter.items.contains(first))
        // The saved map goes from slot index, as a string, to item id: here slot 0 to first.id.
        assertEquals(hashMapOf("0" to first.id), App.settings.getMap("touch_pad_top_strip_items"))

        // dragged down past the screen's upper part, the bank maximizes and leaves: the edit ends
        val drag = bank(fragment)!!.binding.firstView
        // The move to y 380 drags the bank down until its container's top passes 300. Only the
        // following ACTION_UP ends the edit and removes the bank.
        drag.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 1f, 380f, 0))
        waitUntil { fragment.binding!!.bottomView.top > 300 }
        drag.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1f, 380f, 0))
        waitUntil { !strip.inEditMode && bank(fragment) == null }

        // A freshly built activity must show the saved item in slot 0 again.
        fragment = open()
        strip = strip(fragment.binding!!.listView)
        assertEquals(first.id, (strip.listAdapter.items[0] as ListItem).id)
        // outside the edit mode a tap sends the item's key: here as its IR pattern
        ConsumerIrShadow.pattern = null
        slot(strip, 0).performClick()
        waitUntil { ConsumerIrShadow.pattern != null }
        assertEquals(4, ConsumerIrShadow.pattern!!.size)

        // in the edit mode the item's cover takes it back to the bank
        slot(strip, 1).performClick()
        waitUntil { bank(fragment)?.binding?.itemsRV?.adapter?.itemCount ?: 0 > 0 }
        // The cover is found by the view tag 55 inside slot 0. The raw actions 0 and 1 sent below
        // are ACTION_DOWN and ACTION_UP.
        waitUntil { (slot(strip, 0) as ViewGroup).findViewWithTag<android.view.View>(55) != null }
        val cover = (slot(strip, 0) as ViewGroup).findViewWithTag<android.view.View>(55)
        cover.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1f, 1f, 0))
        cover.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 1f, 1f, 0))
        waitUntil { strip.listAdapter.items[0] is PlaceholderItem }
        assertTrue(bank(fragment)!!.listAdapter.stripAdapter.items.any { (it as ListItem).id == first.id })
        assertEquals(HashMap<String, String>(), App.settings.getMap("touch_pad_top_strip_items"))

        // Done ends the edit: the bank leaves
        fragment.updateTopBar()
        waitUntil { !strip.inEditMode && bank(fragment) == null }
    }

    @Test
    fun afterTheTopBarsDoneATapOnTheTitleOpensTheTabsList() {
        val fragment = open()
        val strip = strip(fragment.binding!!.listView)
        slot(strip, 2).performClick()
        waitUntil { bank(fragment) != null }
        val activity = fragment.activity as AdActivity
        tap(activity.topBar().binding.doneContainer)
        waitUntil { !strip.inEditMode && bank(fragment) == null }

        activity.topBar().binding.titleInnerContainer.performClick()
        val list = activity.binding.topBarRV
        waitUntil { list.adapter?.itemCount == activity.tabs.size }
        // The list is measured and laid out at 1000 × 2000 by hand, so that a holder exists for
        // the REMOTE tab's position.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(activity.tabs.indexOf(RemoteTab.REMOTE))!!.itemView.performClick()
        waitUntil { activity.currentFragment() is app.remote2.RemoteControlFragment }
    }
}
