/*
 * An open base rather than a sealed one, so when expressions over it need an else branch.
 */
package status

/** The connected TV's service, as the smart container observes it. */
open class ServiceStatus
class ServiceConnected(@JvmField val userError: Boolean) : ServiceStatus()
class ServiceProgress(@JvmField val stage: String?, @JvmField val progress: Float) : ServiceStatus()
