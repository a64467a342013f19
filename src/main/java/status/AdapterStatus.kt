/*
 * A closed set of three stateless statuses, so when expressions over it can be exhaustive.
 */
package status

/** What a smart adapter reports about its link to the TV. */
sealed class AdapterStatus
object AdapterStarting : AdapterStatus()
object AdapterConnected : AdapterStatus()
object AdapterDisconnected : AdapterStatus()
