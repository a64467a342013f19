/*
 * A predicate that is true when an unwrapped type's classifier is either a type alias or a type
 * parameter.
 */
package app.predicate

import aliases.TypeAlias
import descriptors.Classifier
import descriptors.TypeParameter
import kotlin.jvm.internal.Lambda
import types.UnwrappedType

object ClassifierOrAliasPredicate : Lambda<Boolean>(1), (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        val instance: Classifier? = type.typeConstructor().classifier()
        // A null classifier, or any other kind such as a class, gives false.
        return instance != null && (instance is TypeAlias || instance is TypeParameter)
    }
}
