/*
 * Callers ask this context, not the types themselves, for flexible forms, lower bounds,
 * constructors, parameters, arguments and projection details. Values travel as Any, so the
 * implementation decides what each one really is.
 */
package typesystem

import types.TypeArgument

/** kotlin-reflect's TypeSystemContext under a renamed name: the members type enhancement walks types with. */
interface TypeSystemContext {
    fun asFlexibleType(type: Any): Any?
    fun lowerBound(flexible: Any): Any?
    fun typeConstructor(type: Any): Any?
    fun parameters(constructor: Any): List<Any?>?
    fun arguments(type: Any): List<Any?>
    fun isStarProjection(projection: TypeArgument): Boolean
    fun typeOf(projection: TypeArgument): AnnotatedType

    interface AnnotatedType { val annotations: Any? }
}
