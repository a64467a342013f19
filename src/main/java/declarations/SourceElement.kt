/*
 * NONE is one shared instance without members, for use wherever no source exists.
 */
package declarations

/** kotlin-reflect's SourceElement; NONE = NO_SOURCE. */
interface SourceElement {
    companion object {
        @JvmField val NONE = object : SourceElement {}
    }
}
