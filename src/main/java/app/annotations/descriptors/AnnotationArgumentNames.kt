/*
 * Holds the argument names read from deprecation and target annotations.
 */
package app.annotations.descriptors

/** kotlin-reflect's JvmAnnotationNames argument names under a renamed name. */
object AnnotationArgumentNames {
    @JvmField val deprecatedMessage = "message"
    @JvmField val targetValue = "allowedTargets"
}
