/*
 * Plain holders: a replaceable, nullable initializer function, a settings pair of owner module and
 * feature flag, and one fixed annotation name built from its dotted string.
 */
package builtins

/** kotlin-reflect's JVM built-ins under renamed names (ActionDispatcher kind 21): settings made once by the initializer. */
class BuiltinsHolder(@JvmField var initializer: (() -> Any?)?)

class BuiltinsSettings(@JvmField val ownerModule: Any?, @JvmField val isAdditionalBuiltInsFeatureSupported: Boolean)

/** kotlin-reflect's mapped-annotation names. */
object KnownNames {
    @JvmField val MAPPED_ANNOTATION = names.BuiltInsPackage("kotlin.Deprecated")
}
