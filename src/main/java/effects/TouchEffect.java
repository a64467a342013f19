/*
 * A single-constant enum; ALPHA is the only press feedback there is.
 */
package effects;

/** Press feedback of a ClickAlphaTouchListener that has no click action. */
public enum TouchEffect {
    ALPHA
}
