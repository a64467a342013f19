/*
 * A suspend block taking a coroutine scope: it shows a short toast with the reconnected string
 * over the activity only when the status carries userError, and otherwise finishes without effect.
 */
package container

import android.widget.Toast
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import status.ServiceConnected

/** The TV's service is connected; after a failed key the user is told to try again. */
class ConnectedLambda(
    private val activity: SmartOnlineContainerActivity,
    private val status: ServiceConnected,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (status.userError) Toast.makeText(activity, R.string.reconnected, Toast.LENGTH_SHORT).show()
    }
}
