package tv

import android.os.Looper
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.SmartConnection
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until the condition holds (background work posts to it), or fails. */
fun waitUntil(timeoutMillis: Long = 8000, condition: () -> Boolean) {
    val until = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < until) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Closes the app's connection to this TV, forgets it, and stops the TV. */
fun StandInTv.stopWithTheAppsConnection() {
    (App.analytics as? SmartConnection)?.close()
    App.analytics = null
    stop()
}
