package app.export

import androidx.appcompat.app.AppCompatActivity
import app.reflect.AppCacheHolder
import image.ImageResult
import remotes.ImageSource
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun saveFileCoroutine(
    action: ImageSource,
    fileContent: ByteArray,
    callback: RecycleViewCallbackType,
    activity: AppCompatActivity
)
{
    // The lookup runs on Dispatchers.IO, so the caller's thread does not wait on it.
    val imageResult: ImageResult? = withContext(Dispatchers.IO) {
        action.getRemoteEndpointStub(activity)
    }
    // On a null result nothing is cached and the callback is never called.
    if (imageResult != null)
    {
        AppCacheHolder.cache(action, fileContent, imageResult)
        callback.onResult(action)
    }
}
