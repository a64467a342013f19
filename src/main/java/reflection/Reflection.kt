/*
 * Declares plain holders for properties, accessors, types and type parameters, plus render and
 * signature helpers. describe delegates to the standard SignatureRenderer, renderType falls back
 * to toString, and SignatureMapper wraps the jvmSignature string a function or property descriptor
 * already carries, computing nothing.
 */
package reflection

import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import rendering.SignatureRenderer

/** kotlin-reflect's KProperty/KType implementations and renderers, under renamed names, with the members the dead cases use. */
class StaticPropertyImpl(@JvmField val name: String)

class MemberPropertyImpl(@JvmField val name: String)

class ExtensionPropertyImpl(@JvmField val name: String)

class StaticPropertyAccessor(@JvmField val property: StaticPropertyImpl)

class MemberPropertyAccessor(@JvmField val property: MemberPropertyImpl)

class ExtensionPropertyAccessor(@JvmField val property: ExtensionPropertyImpl)

interface ReflectDeclaration {
    fun descriptor(): Any
}

class TypeImpl(@JvmField val type: Any?, @JvmField val computeJavaType: (() -> java.lang.reflect.Type)?)

class TypeParameterImpl(@JvmField val descriptor: Descriptor) {
    class Descriptor(@JvmField val upperBounds: List<Any?>)
}

object ReflectionNames {
    @JvmStatic
    fun describe(descriptor: Any): String = SignatureRenderer.standard.render(descriptor)
}

object ReflectionRenderer {
    /**
     * A null type renders as the text null, since Kotlin's toString on a null receiver gives that.
     */
    @JvmStatic
    fun renderType(type: Any?): String = type.toString()
}

/** A JVM method signature: name plus descriptor, as the descriptor gives it. */
class JvmSignature(private val text: String) {
    /**
     * Returns the text as given, so the descriptor's string must already hold name plus
     * descriptor.
     */
    fun asString() = text
}

object SignatureMapper {
    @JvmStatic
    fun mapFunction(descriptor: FunctionDescriptor) = JvmSignature(descriptor.jvmSignature)

    @JvmStatic
    fun mapProperty(descriptor: PropertyDescriptor) = JvmSignature(descriptor.jvmSignature)
}
