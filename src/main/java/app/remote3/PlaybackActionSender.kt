package app.remote3

import app.playback.PlaybackAction
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that sends [action]'s key for [fragment] (KeyEventSender). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun PlaybackActionSender(fragment: OnlineMediaFragment, action: PlaybackAction): suspend CoroutineScope.() -> Unit =
    KeyEventSender(fragment, action, null) as suspend CoroutineScope.() -> Unit
