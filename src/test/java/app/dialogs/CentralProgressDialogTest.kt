/*
 * Walks a progress dialog through its states. A status update sets the text and the ring,
 * showError flips to the error page and hides the status, and go back runs the cancel callback
 * with the dialog and detaches it.
 */
package app.dialogs

import tv.idle
import tv.tap
import android.view.View
import app.bindings.DialogCentralProgressBinding
import com.bravovik.remoteforrca.R
import dialogs.hostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CentralProgressDialogTest {
    @Test
    fun showsStatusThenErrorAndGoBackCancels() {
        val (activity, root) = hostActivity()
        val dialog = devices.DeviceStore.createProgressDialog(activity, R.string.generic_error)
        var cancelled: Any? = null
        dialog.userOnCancelBtnClick = { cancelled = it }
        dialog.show(root)
        idle(2000)
        val b = dialog.binding as DialogCentralProgressBinding
        // updateStatus takes a string resource and a fraction: 0.5 fills half the ring.
        CentralProgressDialog.updateStatus(dialog, R.string.go_back, 0.5f)
        idle(2000)
        assertEquals(activity.getString(R.string.go_back), b.statusTv.text.toString())
        assertEquals(0.5f, b.progressRing.progress)
        dialog.showError(RuntimeException("no TV"))
        // Child 1 of the flipper is the error page.
        assertEquals(1, b.viewFlipper.displayedChild)
        assertEquals(View.GONE, b.statusTv.visibility)
        tap(b.goBackBtn)
        idle(2000)
        assertSame(dialog, cancelled)
        assertNull(dialog.parent)
    }
}
