/*
 * Gives access to the Android Handler behind a coroutine dispatcher.
 */
package handlers

/** Stands in for kotlinx-coroutines-android's HandlerContext (internal; its handler is private): its handler. */
interface HandlerDispatcher {
    val handler: android.os.Handler
}
