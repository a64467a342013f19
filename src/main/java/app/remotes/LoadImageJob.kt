package app.remotes

import app.images.ImageLoader
import remotes.ImageSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine job to load image bytes asynchronously
class LoadImageJob(
    private val bytesRef: Ref.ObjectRef<ByteArray?>,
    private val holder: TaggedRunnable,
    private val item: ImageSource,
    private val adapter: RemoteListAdapter,
    private val i: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs on Dispatchers.IO when onBindViewHolder launches it, so the blocking byte load stays
     * off the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val context = holder.binding.imageView.context

        val loadedBytes = ImageLoader.loadBytes(context, item)

        // Save bytes in reference object and adapter cache
        val resultBytes: ByteArray? = loadedBytes
        // Written before switching dispatcher so that BindImageJob reads the loaded bytes from
        // this same ref.
        bytesRef.element = resultBytes
        // Switch to the main thread, where the adapter's cache is read, then bind the image. A null
        // result is cached too, but it reads back as a miss, so the next bind loads again.
        withContext(Dispatchers.Main) {
            adapter.bytesCache.put(item.key, loadedBytes)
            BindImageJob(bytesRef, adapter, holder, i).invoke(this)
        }
    }
}
