/*
 * Maps each session state to the page with the same constant name; a name with no match throws
 * IllegalArgumentException.
 */
package inputs

/** The learn-more pages, one per input type, in page order: smart TV, built-in IR, IR dongle. */
enum class InputType {
    SMART, IR, INPUT;

    companion object {
        /** The page of a session state. */
        @JvmStatic
        fun of(state: states.InputType): InputType = valueOf(state.name)
    }
}
