/*
 * Minimal property reference exposing only the property's name.
 */
package reflection

/** kotlin.reflect's KProperty under a renamed name. */
interface PropertyRef {
    val name: String
}
