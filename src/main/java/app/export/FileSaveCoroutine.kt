package app.export

import androidx.appcompat.app.AppCompatActivity
import app.reflect.AppCacheHolder
import image.ImageResult
import remotes.ImageSource
import kotlinx.coroutines.withContext
import rg.j0_2

suspend fun saveFileCoroutine(
    action: ImageSource,
    fileContent: ByteArray,
    callback: RecycleViewCallbackType,
    activity: AppCompatActivity
)
{
    // The lookup runs on the dispatcher j0_2.b, so the caller's thread does not wait on it.
    val imageResult: ImageResult? = withContext(j0_2.b) {
        action.getRemoteEndpointStub(activity)
    }
    // On a null result nothing is cached and the callback is never called.
    if (imageResult != null)
    {
        AppCacheHolder.cache(action, fileContent, imageResult)
        callback.onResult(action)
    }
}
