package dialogs

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun tap(view: View) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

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
        settle()
        assertSame(root, dialog.parent)
        val binding = dialog.binding as CentralInfoBinding
        assertEquals(activity.getString(R.string.ok), binding.btnTV.text.toString())
        tap(binding.btn)
        settle()
        assertSame(dialog, clicked)
        assertNull(dialog.parent)
    }
}
