/*
 * Turns a key-name callback into a coroutine launched in the fragment's lifecycle scope, so the
 * work is cancelled when that lifecycle ends.
 */
package app.remote2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RemoteButtonClickHandler(private val receiver: RemoteControlFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.lifecycleScope.launch(block = RemoteKeyClickTask(receiver, p1))
    }
}
