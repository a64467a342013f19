/*
 * Three connection modes, each returning a fixed display label from displayName.
 */
package states

/** How the phone talks to the TV: its IR emitter, an IR dongle in the audio jack, or the network. */
enum class InputType(private val label: String) {
    IR("Infrared"),
    INPUT("IR dongle"),
    SMART("Smart TV");

    fun displayName(): String = label
}
