package tv

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.SmartConnection
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper's next millis. */
fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** A finger down at (x, 1) and up 50 ms later. */
fun tap(view: View, x: Float = 1f) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1f, 0))
}

/** Runs the main looper (and lets the app's threads work) until value gives non-null, or fails. */
fun <T> await(timeoutMillis: Long = 20000, step: Long = 100, value: () -> T?): T {
    val until = System.currentTimeMillis() + timeoutMillis
    while (true) {
        value()?.let { return it }
        check(System.currentTimeMillis() < until) { "timed out" }
        idle(step)
        Thread.sleep(20)
    }
}

/** Runs the main looper until the condition holds (background work posts to it), or fails. */
fun waitUntil(timeoutMillis: Long = 8000, condition: () -> Boolean) {
    await(timeoutMillis, 50) { true.takeIf { condition() } }
}

/** Closes the app's connection to this TV, forgets it, and stops the TV. */
fun StandInTv.stopWithTheAppsConnection() {
    (App.analytics as? SmartConnection)?.close()
    App.analytics = null
    stop()
}
