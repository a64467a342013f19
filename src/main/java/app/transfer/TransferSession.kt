/*
 * Implementations load something with a context and pass the result, which may be null, to the
 * callback.
 */
package app.transfer

import android.content.Context

/** A source that hands what it loads to [callback]. */
interface TransferSession {
    fun transfer(context: Context, callback: (Any?) -> Any)
}
