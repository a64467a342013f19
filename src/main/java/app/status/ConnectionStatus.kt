/*
 * Sealed, so a when over the three states needs no else; progress and failure carry text to show.
 */
package app.status

/** The connection screen's state: connected, a step in progress, or the attempt failed. */
sealed class ConnectionStatus
object ConnectedStatus : ConnectionStatus()
class ProgressStatus(val text: String) : ConnectionStatus()
class FailedStatus(val text: String) : ConnectionStatus()
