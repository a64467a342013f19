/*
 * Forwards mode queries to TimeSpan: the supported input types, and the current one, which may be
 * null.
 */
package connection

import states.InputType
import states.TimeSpan

typealias ConnectionMode = InputType

/** The session state under the names the connection-mode view uses. */
object ConnectionSettings {
    fun supportedModes(): List<InputType> = TimeSpan.supportedInputTypes()

    fun currentMode(): InputType? = TimeSpan.currentState()
}
