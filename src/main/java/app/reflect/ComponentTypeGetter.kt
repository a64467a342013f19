/*
 * A callable reference to Class.getComponentType.
 */
package app.reflect

import kotlin.jvm.internal.FunctionReferenceImpl

object ComponentTypeGetter : FunctionReferenceImpl(
    1,
    Class::class.java,
    "getComponentType",
    "getComponentType()Ljava/lang/Class;",
    0
), (Class<*>) -> Any? {
    /**
     * Returns the element class for an array class and null for any other class.
     */
    override fun invoke(cls: Class<*>): Class<*>? = cls.componentType
}
