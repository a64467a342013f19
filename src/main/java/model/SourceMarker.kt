/*
 * Declares a source element with one shared empty instance, none.
 */
package model

/** kotlin-reflect's SourceElement under a renamed name; none = NO_SOURCE. */
interface SourceMarker {
    companion object {
        @JvmField val none: SourceMarker = object : SourceMarker {}
    }
}
