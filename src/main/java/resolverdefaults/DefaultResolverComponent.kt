/*
 * A single contract that maps an element, possibly null, to its source element or null.
 */
package resolverdefaults

/** kotlin-reflect's runtime resolver defaults (source element factory, classes tracker) under a renamed name. */
interface DefaultResolverComponent {
    fun sourceElementFor(element: Any?): Any?
}
