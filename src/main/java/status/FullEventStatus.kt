/*
 * Five singleton steps plus EventProgress, the only one that carries data: an optional stage label
 * and a progress value.
 */
package status

/** Steps of one connection attempt, as the connection screen shows them. */
sealed class FullEventStatus
object EventIdle : FullEventStatus()
object EventWaiting : FullEventStatus()
object EventDone : FullEventStatus()
object EventReconnect : FullEventStatus()
object EventFailed : FullEventStatus()
class EventProgress(@JvmField val stage: String?, @JvmField val progress: Float) : FullEventStatus()
