/*
 * Plain state holders: a mutable connected flag, single objects for the first state and the reset
 * status, and a sealed connection state with two objects.
 */
package y7

import status.ServiceStatus

/** The smart container's screen state: connected once the TV's service reports in. */
class ContainerState {
    /**
     * Starts false and is a plain mutable field, so callers set it directly.
     */
    @JvmField
    var isConnected = false
}

/** The container's first UI state. */
object InitialState

/** Put on the service status when the container resumes, so no stale status is replayed. */
object ResetState : ServiceStatus()

/** Whether keys can reach the TV. */
sealed class ConnectionState
object ConnectionOpen : ConnectionState()
object ConnectionBlocked : ConnectionState()
