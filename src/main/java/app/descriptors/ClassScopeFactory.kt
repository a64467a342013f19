/*
 * Acts as a constructor reference to ClassScope bound to one receiver, so calling it with a
 * KotlinTypeRefiner builds a ClassScope for that receiver. The name, owner and signature overrides
 * describe that constructor to Kotlin reflection.
 */
package app.descriptors

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import types.checker.KotlinTypeRefiner

// Bound constructor reference that creates a ClassScope for the receiver descriptor
class ClassScopeFactory(receiver: Any?) : FunctionReference(1, receiver), (KotlinTypeRefiner) -> Any? {

    override fun invoke(typeRefiner: KotlinTypeRefiner): ClassScope {
        // Throws ClassCastException if the bound receiver is not a DeserializedClassDescriptor.
        return ClassScope(receiver as DeserializedClassDescriptor, typeRefiner)
    }

    override val name: String
        get() = "<init>"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ClassScope::class.java)
    }

    override fun getSignature(): String {
        return "<init>(Lorg/jetbrains/kotlin/serialization/deserialization/descriptors/DeserializedClassDescriptor;Lorg/jetbrains/kotlin/types/checker/KotlinTypeRefiner;)V"
    }
}
