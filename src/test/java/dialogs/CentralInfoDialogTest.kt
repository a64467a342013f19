package dialogs

import tv.idle
import tv.tap
import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.CentralInfoBinding
import com.bravovik.remoteforrca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

fun hostActivity(): Pair<Activity, ConstraintLayout> {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val root = ConstraintLayout(activity)
    activity.setContentView(root)
    return activity to root
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CentralInfoDialogTest {
    @Test
    fun showsOverActivityAndButtonRunsCallbackThenDismisses() {
        val (activity, root) = hostActivity()
        var clicked: Any? = null
        val dialog = common.DeviceStore.showDialog(activity, R.string.disconnect_pop_up, R.drawable.illu_disconnect, null) { clicked = it }
        idle(2000)
        assertSame(root, dialog.parent)
        val binding = dialog.binding as CentralInfoBinding
        assertEquals(activity.getString(R.string.ok), binding.btnTV.text.toString())
        tap(binding.btn)
        idle(2000)
        assertSame(dialog, clicked)
        assertNull(dialog.parent)
    }
}
