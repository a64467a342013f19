/*
 * Forwards a send result to the receiver router's current state step, and does nothing when that
 * state is null.
 */
package app.keyhandler

class OnKeySentHandler: (Exception?) -> Unit {

    val receiver: Any?

    constructor(receiver: Any?) {
        this.receiver = receiver
    }

    override operator fun invoke(e1: Exception?): Unit {
        val j = receiver as KeyRouter
        j.state?.invoke(j, e1)
    }

}
