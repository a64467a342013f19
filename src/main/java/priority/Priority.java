/*
 * Three priorities; ordinals follow declaration, so DEFAULT is 0, HIGHEST 2.
 */
package priority;

/** transport-api's Priority under a renamed name. */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
