/*
 * A suspending function object: when it is invoked in a coroutine, it switches to the main
 * dispatcher and attaches the binding's touchPadView to the session. The view work therefore runs
 * on the main thread, whichever dispatcher started the call.
 */
package touchpad

import android.content.Context
import app.bindings.FloatingListBinding
import app.ui.TouchPadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import touchsupport.TouchSession
import kotlin.coroutines.Continuation

/** Started off the main thread by the touch pad: the connection's touch session gets the pad's surface. */
class TouchPadSetup(
    private val fragment: TouchPadFragment,
    private val context: Context,
    private val session: TouchSession,
    private val binding: FloatingListBinding,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends the caller until attach returns, so invoke completes only after the
        // surface has been attached.
        withContext(Dispatchers.Main) { session.attach(binding.touchPadView) }
    }
}
