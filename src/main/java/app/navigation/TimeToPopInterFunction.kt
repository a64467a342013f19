/*
 * Wraps AdActivity.timeToPopInterReached as a no-argument function that returns its Boolean result
 * unchanged.
 */
package app.navigation

class TimeToPopInterFunction(private val receiver: AdActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return receiver.timeToPopInterReached()
    }
}
