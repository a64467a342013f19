package app.navigation

/**
 * Function object that reports to the activity that the timed pop point was reached.
 */
class TimeToPopInterFunction(private val receiver: AdActivity) : () -> Unit {
    override fun invoke() {
        receiver.timeToPopInterReached()
    }
}
