/*
 * Runnable that chooses its action by kind when run, with b holding the object it acts on; any
 * other kind throws UnsupportedOperationException at run time, not at construction.
 */
package androidx.constraintlayout.helper.widget

import com.bravovik.remoteforrca.adapters.smart.tools.DeviceAsyncDiscovery
import com.bravovik.remoteforrca.addtomodulesssss.views.DragHandleView

/**
 * The app's cases of androidx/constraintlayout/helper/widget/a_2.java, which cannot compile (its
 * cases 0-2 call private lambda bodies of served library classes; see README). Kind 25 checks its
 * discovery; 26 and 27: a synthetic tap on a field (focus and keyboard); a drag that ended with no
 * height to snap to tells the handle's callback.
 */
class a_2(@JvmField val b: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            25 -> b as DeviceAsyncDiscovery
            26 -> {
                val field = b as android.widget.EditText
                val now = android.os.SystemClock.uptimeMillis()
                // A down event (action 0) then an up event (action 1) at the same moment at (0,0)
                // in the field's own coordinates, which the field handles as a tap.
                field.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 0, 0f, 0f, 0))
                field.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 1, 0f, 0f, 0))
            }
            27 -> (b as DragHandleView).callback?.resetDrag()
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
