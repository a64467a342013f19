/*
 * Pairs a State, whose mutable callback starts null, with a callback fixed at construction.
 */
package app.dispatch2

/** A drawable wrapper whose shared state is handed the wrapper's callback (library code; dispatcher kind 0). */
class CallbackDrawable(@JvmField val state: State, @JvmField val callback: Any?) {
    class State {
        @JvmField var callback: Any? = null
    }
}
