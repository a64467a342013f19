/*
 * Gives two classes their other names and turns a LoadCoroutine for a fragment and key name into a
 * coroutine block that launch accepts.
 */
package app.remote2

import kotlinx.coroutines.CoroutineScope

// The fragment's names for this package's classes.
typealias RemoteImageTarget = ImageTarget
typealias ApplySelectedRemoteImageRunnable = ReloadRunnable

/** The key-tap body (LoadCoroutine) as the coroutine block launch takes. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RemoteKeyClickTask(fragment: RemoteControlFragment, name: String): suspend CoroutineScope.() -> Unit =
    LoadCoroutine(fragment, name, null) as suspend CoroutineScope.() -> Unit
