/*
 * Three groups of overlay dialog tests. CentralChoiceDialog must run exactly one callback per
 * button, stay silent on the optional icon, and detach afterwards. CentralWarningDialog passes
 * itself to its negative callback and detaches. QuickInputDialog attaches to the root when shown
 * and leaves it on dismiss. CentralIrInputDialog switches to the try-now title after its search
 * time and hands itself to the OK callback.
 */
package app.dialogs

import tv.idle
import tv.tap
import app.bindings.DialogCentralChoiceBinding
import dialogs.hostActivity
import overlay.OverlayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CentralChoiceDialogTest {
    @Test
    fun eachButtonRunsItsOwnCallbackAndDismisses() {
        // Each button gets a fresh host activity and dialog, because the dialog detaches after one
        // click.
        for (button in listOf("close", "positive", "negative")) {
            val (activity, root) = hostActivity()
            val calls = mutableListOf<String>()
            val dialog = CentralChoiceDialog(activity)
            dialog.userOnCloseIconClick = { calls += "close" }
            dialog.userOnPositiveBtnClick = { calls += "positive" }
            dialog.userOnNegativeBtnClick = { calls += "negative" }
            OverlayView.show(dialog, root, true, null, 4)
            idle(2000)
            val b = dialog.binding as DialogCentralChoiceBinding
            // Tapping the optional icon first must record nothing, since only the one button's
            // callback is allowed in calls.
            tap(b.optionalIV)
            tap(when (button) { "close" -> b.closeIV; "positive" -> b.positiveBtn; else -> b.negativeBtn })
            idle(2000)
            // Exactly one entry, matching the button: no other callback ran and none ran twice.
            assertEquals(listOf(button), calls)
            assertNull(dialog.parent)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class OverlayDialogsTest {
    @Test
    fun warningDialogButtonRunsItsCallbackAndDismisses() {
        // This dialog is hosted by the IR container activity and its content root.
        val activity = org.robolectric.Robolectric.buildActivity(com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity::class.java).setup().get()
        val root = androidx.constraintlayout.widget.ConstraintLayout(activity)
        activity.setContentView(root)
        val dialog = app.dialog2.CentralWarningDialog(activity)
        var clicked: Any? = null
        dialog.userOnNegativeBtnClick = { clicked = it }
        dialog.show(root)
        idle(2000)
        tap((dialog.binding as app.bindings.CentralWarningBinding).negativeBtn)
        idle(2000)
        // The negative callback receives the dialog itself.
        assertEquals(dialog, clicked)
        assertNull(dialog.parent)
    }

    @Test
    fun bottomDialogSlidesInAndOut() {
        val (activity, root) = hostActivity()
        val sheet = ui.actions.QuickInputDialog(activity)
        sheet.show(root)
        idle(2000)
        // show attaches the sheet directly to the given root.
        assertEquals(root, sheet.parent)
        sheet.dismiss()
        idle(2000)
        assertNull(sheet.parent)
    }
}

@RunWith(RobolectricTestRunner::class)
class CentralIrInputDialogTest {
    @Test
    fun offersTryNowAfterSearchingAndOkRunsItsCallback() {
        val activity = org.robolectric.Robolectric.buildActivity(com.bravovik.remoteforrca.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity::class.java).setup().get()
        val root = androidx.constraintlayout.widget.ConstraintLayout(activity)
        activity.setContentView(root)
        val dialog = CentralIrInputDialog(activity)
        var ok: Any? = null
        dialog.userOnOkClick = { ok = it }
        dialog.show(root)
        idle(2000)
        // Five seconds of main looper time let the search phase finish before the title is
        // checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        val b = dialog.binding as app.bindings.DialogIrSearchBinding
        assertEquals(activity.getString(com.bravovik.remoteforrca.R.string.dialog_input_search_title_try_now), b.titleTV.text.toString())
        tap(b.btn)
        idle(2000)
        // OK passes the dialog to its callback and then detaches it.
        assertEquals(dialog, ok)
        assertNull(dialog.parent)
    }
}
