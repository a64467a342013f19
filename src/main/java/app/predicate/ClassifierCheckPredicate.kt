/*
 * A predicate that is true only when an unwrapped type's classifier is a type parameter whose
 * containing declaration is a type alias.
 */
package app.predicate

import aliases.TypeAlias
import descriptors.Classifier
import descriptors.TypeParameter
import kotlin.jvm.internal.Lambda
import types.UnwrappedType

object ClassifierCheckPredicate : Lambda<Boolean>(1), (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        val instance: Classifier? = type.typeConstructor().classifier()
        // A null classifier, a class, or a type parameter declared anywhere but a type alias all
        // give false.
        return instance != null && instance is TypeParameter && instance.containingDeclaration() is TypeAlias
    }
}
