/*
 * Wraps one name string that toString returns unchanged.
 */
package names

/** kotlin-reflect's Name under a renamed name. */
class SimpleName(val asString: String) {
    override fun toString() = asString
}
