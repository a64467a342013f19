/*
 * A one-argument function reference bound to a receiver: invoke casts that receiver to g_2 and
 * calls its a method, while reflection reports the name prepareType, owner g_2 and a fixed
 * signature.
 */
package gg

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

class f_2(o: Any?) : FunctionReference(1, o), (ig.f_2) -> Any? {
    override fun invoke(p0: ig.f_2): Any? {
        return (receiver as g_2).a(p0)
    }

    override val name: String
        get() = "prepareType"

    override fun getOwner(): KDeclarationContainer {
        return g_2::class
    }

    override fun getSignature(): String {
        return "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;"
    }

}
