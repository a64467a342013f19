/*
 * A function object holding an owner and a kind; invoking it with any annotation always throws
 * UnsupportedOperationException.
 */
package loading

/** Merged kotlin-reflect lambdas of the lazy annotations; kind 1 maps a Java annotation, which needs the resolver (not bundled). */
class AnnotationLoader(@JvmField val owner: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(annotation: Any?): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
