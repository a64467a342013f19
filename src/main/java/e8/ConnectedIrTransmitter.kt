/*
 * Exposes an IrTransmitter as an item list source. Sections and items come from its supported
 * screens and buttons, and each key is sent on a private IO scope.
 */
package e8

import android.content.Context
import app.ir.transmit.IrTransmitter
import app.slideshow.model.ItemListSource
import binding.RemoteBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import w7.StateHelper

/** The connection in IR and INPUT modes (App.analytics): keys go out through the IrTransmitter. */
class ConnectedIrTransmitter(val irOut: IrTransmitter = IrTransmitter()) : ItemListSource() {
    /**
     * SupervisorJob keeps one failed send from cancelling the scope and the sends after it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val stateHelper: StateHelper get() = irOut.stateHolder

    val remoteHelper: RemoteBinding get() = irOut.binding

    override fun getSections(): ArrayList<*> = irOut.supportedScreens()

    override fun getItems(): ArrayList<*> = irOut.supportedButtons()

    override fun transmitPattern(context: Context, key: String, onSent: (Exception?) -> Unit) {
        scope.launch {
            // An exception thrown by transmitPattern is passed to onSent on the IO thread instead
            // of escaping the coroutine.
            try {
                irOut.transmitPattern(context, key, onSent)
            } catch (e: Exception) {
                onSent(e)
            }
        }
    }
}
