/*
 * A no-argument function whose invoke always throws UnsupportedOperationException, whatever kind,
 * a or b hold.
 */
package lambdas

/** Merged kotlin-reflect lambdas; kind 14 makes a package fragment, which needs the resolver (not bundled). */
class SwitchLambda(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : () -> Any {
    override fun invoke(): Any = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
