/*
 * A one-shot lifecycle observer: it registers itself on the fragment when built and removes itself
 * at the first onStart.
 */
package app.remote.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bravovik.remoteforrca.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Watches a remote screen's lifecycle from its construction. Kind 0: when the screen first starts
 * (its views exist) with a TV connection open, ConnectionRequestLambda makes it ready (after any
 * progress dialog).
 */
class BaseRemoteFragmentAction(val fragment: BaseRemoteFragment, val kind: Int) : DefaultLifecycleObserver {
    init {
        // Registering in init means creating the object is enough; if the fragment is already
        // started, onStart runs during this call.
        fragment.lifecycle.addObserver(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onStart(owner: LifecycleOwner) {
        // Removed first, so later restarts do nothing.
        owner.lifecycle.removeObserver(this)
        // Any other kind, or a null App.analytics, only unregisters.
        if (kind == 0 && App.analytics != null) {
            fragment.lifecycleScope.launch(Dispatchers.Main, block = ConnectionRequestLambda(fragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
