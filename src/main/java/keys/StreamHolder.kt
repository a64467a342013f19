/*
 * Builds one click listener for the remote's key views, passing each key name to onKey.
 */
package keys

import app.clicks.ClickHandler

/** Holds the click listener of the remote's key views: a click hands the view's tag (the key name) on. */
class StreamHolder(onKey: (String) -> Unit) {
    @JvmField
    val clickListener = ClickHandler(onKey, 20)
}
