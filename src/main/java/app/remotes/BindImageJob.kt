package app.remotes

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Coroutine job that binds the loaded image bytes to the holder's image view
class BindImageJob(
    private val bytesRef: Ref.ObjectRef<ByteArray?>,
    private val adapter: RemoteListAdapter,
    private val keyValuePair: TaggedRunnable,
    private val i: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Invoked on the main dispatcher by LoadImageJob. A null element means loading gave no bytes,
     * so the view is left untouched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Check if bytes are available
        bytesRef.element?.let {
            // Get the context from the holder view
            val holderContext = keyValuePair.itemView.context
            adapter.bindImage(holderContext, it, keyValuePair, i)
        }
    }
}
