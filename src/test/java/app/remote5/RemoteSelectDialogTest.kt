/*
 * Drives the remote picker that opens over RemoteControlFragment inside OnlineContainerIRActivity
 * under Robolectric. The first test seeds a stored remote, picks the other one by its thumbnail,
 * and then checks that the choice reloads the keys, is saved to App.settings and survives a new
 * activity. The second test opens the missing-remote warning from the picker's question mark and
 * checks what each of its two buttons does. Views are found by tag, 3035 for the picker and 13251
 * for the warning, and waitUntil polls until asynchronous loading lands.
 */
package app.remote5

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.images.ImageLoader
import app.bindings.CentralWarningBinding
import app.dialog2.CentralWarningDialog
import app.remote2.RemoteControlFragment
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.form.FormActivity
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.google.android.gms.common.api.internal.a_2
import com.yarolegovich.discretescrollview.DiscreteScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reader.ConfigReader
import remotes.ImageSource
import remotes.RemoteCategory
import tv.idle
import tv.tap
import tv.waitUntil

@RunWith(RobolectricTestRunner::class)
class RemoteSelectDialogTest {

    @Test
    fun pickerListsTheRemotesAndChoosingTheOtherOneShowsItAfterARestartToo() {
        // The last-used remote is written both through ImageLoader and as the two settings keys,
        // so start-up finds classic_tv stored in both places.
        ImageLoader.storeLastUsed(RuntimeEnvironment.getApplication(), ImageSource("classic_tv", RemoteCategory.TV))
        App.settings.putString("last_used_remote_name", "classic_tv")
        App.settings.putString("last_used_remote_category", "tv")
        val controller = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.currentFragment() as RemoteControlFragment
        // A lambda, so each check reads the container anew instead of a view captured once.
        val keys = { fragment.binding!!.btnsContainer as RelativeLayout }
        // Three keys means classic_tv's layout has loaded.
        waitUntil { keys().childCount == 3 }

        tap(fragment.binding!!.firstView!!)
        val dialog = activity.getRootLayout()!!.findViewWithTag<RemoteSelectDialog>(3035)
        val adapter = dialog.remoteAdapter
        // Items come in list order, with classic_tv at index 0 and slim_box at index 1; the later
        // tag and position checks rely on that order.
        assertEquals(listOf("classic_tv", "slim_box"), adapter.items.map { it.name })
        val list = dialog.remotesRV as DiscreteScrollView
        // Thumbnails load asynchronously, so both must be in and the list shown before any child
        // can be clicked.
        waitUntil { adapter.thumbnails.size == 2 && list.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.visibility)
        // Position 0, because the stored remote, classic_tv, is first.
        assertEquals(0, dialog.currRVPosition)

        // Each page's imageView carries its index as its tag, so tag 1 picks slim_box's thumbnail.
        val slimBox = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(com.bravovik.remoteforrca.R.id.imageView)!! }
            .first { it.tag == 1 } as ImageView
        waitUntil { slimBox.drawable != null }
        assertNotNull(slimBox.drawable)
        slimBox.performClick()
        // Picking reloads the keys, of which slim_box has one, and removes the picker from its
        // parent.
        waitUntil { keys().childCount == 1 && dialog.parent == null }
        assertEquals(listOf("POWER"), (0 until keys().childCount).map { keys().getChildAt(it).tag })
        assertEquals("slim_box", App.settings.getString("last_used_remote_name", null))
        // The codes a_2.b() returns must equal those ConfigReader reads for slim_box in the BOX
        // category.
        assertEquals(ConfigReader.read(activity, ImageSource("slim_box", RemoteCategory.BOX)).codes, a_2.b())
        assertNull(dialog.parent)
        // Destroying this activity lets a second one start from what was saved.
        controller.pause().stop().destroy()

        // A fresh activity must restore slim_box from settings alone, with its single key.
        val again = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        val restored = again.currentFragment() as RemoteControlFragment
        waitUntil { (restored.binding!!.btnsContainer as RelativeLayout).childCount > 0 }
        assertEquals("slim_box", restored.remoteName)
        assertEquals(1, (restored.binding!!.btnsContainer as RelativeLayout).childCount)

        // Reopened, the picker stands on the stored remote.
        tap(restored.binding!!.firstView!!)
        val reopened = again.getRootLayout()!!.findViewWithTag<RemoteSelectDialog>(3035)
        // Polled, since index 1, slim_box's place in the list, may be reached only after the
        // picker has opened.
        waitUntil { reopened.currRVPosition == 1 }
        assertEquals(1, reopened.currRVPosition)
    }

    @Test
    fun theMissingRemoteDialogOpensFromThePickerAndBothButtonsAct() {
        // No remote is seeded here, unlike in the first test.
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        val fragment = activity.currentFragment() as RemoteControlFragment
        val root = activity.getRootLayout()!!
        // Opens the picker, taps its question mark and returns the warning dialog's binding; it is
        // called once per button, since each button closes the picker.
        fun missingRemoteDialog(): CentralWarningBinding {
            tap(fragment.binding!!.firstView!!)
            idle(1000)
            // with no remote stored yet the list shows too
            assertEquals(View.VISIBLE, root.findViewWithTag<RemoteSelectDialog>(3035).remotesRV!!.visibility)
            root.findViewWithTag<RemoteSelectDialog>(3035).getTVQuestionMark()!!.performClick()
            idle(1000)
            return root.findViewWithTag<CentralWarningDialog>(13251).binding as CentralWarningBinding
        }
        // The negative button opens FormActivity and closes the picker.
        tap(missingRemoteDialog().negativeBtn)
        assertEquals(FormActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        waitUntil { root.findViewWithTag<View>(3035) == null }
        tap(missingRemoteDialog().positiveBtn)
        // The positive button closes both views.
        waitUntil { root.findViewWithTag<View>(3035) == null && root.findViewWithTag<View>(13251) == null }
        assertNull(root.findViewWithTag<View>(3035))
        // The FormActivity intent was consumed above, so null means the positive button started
        // nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
