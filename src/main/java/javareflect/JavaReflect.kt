/*
 * Reflection-backed annotation arguments: an array argument returning its element list, and an
 * enum argument holding the enum constant.
 */
package javareflect

import javaargs.JavaArrayArgument
import javaargs.JavaEnumArgument

/** kotlin-reflect's Java annotation arguments read by reflection, under renamed names. */
class ReflectArrayArgument(private val values: List<Any?>) : JavaArrayArgument {
    fun elements(): List<Any?> = values
}

class ReflectEnumArgument(@JvmField val entry: Enum<*>) : JavaEnumArgument
