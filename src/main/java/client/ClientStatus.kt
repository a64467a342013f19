/*
 * Lists a cast screen's client states and exposes each one as a plain static field that Java code
 * can read.
 */
package client

/** Whether a cast screen has a client on the connected TV. */
enum class ClientStatus { IDLE, NO_CLIENT, READY }

/** The statuses as the shrunk Java code reads them. */
object ClientStatuses {
    @JvmField
    val IDLE = ClientStatus.IDLE

    @JvmField
    val NO_CLIENT = ClientStatus.NO_CLIENT

    @JvmField
    val READY = ClientStatus.READY
}
