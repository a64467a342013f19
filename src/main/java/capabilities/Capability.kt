/*
 * Enumerates the top bar's TV capabilities, each pairing a title string resource with the remote
 * key sent to the TV.
 */
package capabilities

import com.bravovik.remoteforrca.R

/** A TV capability offered in the top bar's actions list; key is the remote key that opens it. */
enum class Capability(val titleRes: Int, val key: String) {
    KEYBOARD(R.string.capability_keyboard, "keyboard"),
    INPUT(R.string.capability_input, "input_src"),
    POWER(R.string.capability_power, "power"),
    TIMER(R.string.capability_timer, "general_timer");

    /**
     * Read from key on every access, so TIMER's subtitle is general_timer.
     */
    val subtitle: String
        get() = key
}
