/*
 * A connection exposes an optional TouchSession, and a session receives a View through attach.
 */
package touchsupport

/** A TV connection that takes the touch pad's gestures through a session of its own (none of the app's does yet). */
interface TouchPadConnection {
    /**
     * Null means the connection has no touch channel, so there is nothing to attach to.
     */
    val touchSession: TouchSession?
}

/** The connection's touch channel: it is handed the pad's surface once the pad is shown. */
interface TouchSession {
    fun attach(surface: android.view.View)
}
