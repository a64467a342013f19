/*
 * Holds a unique identity key for scope holders and three fully qualified Kotlin names used as
 * constants.
 */
package names

/** kotlin-reflect's well-known names, under renamed names. */
object CapabilityKeys {
    @JvmField val scopeHolderKey = Any()
}

object KnownNames {
    const val retentionEnumName = "kotlin.annotation.AnnotationRetention"
    const val hiddenAnnotation = "kotlin.ExtensionFunctionType"
    const val hiddenAnnotationContainer = "kotlin.ContextFunctionTypeParams"
}
