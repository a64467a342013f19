/*
 * Declares what a type provider needs from the built-ins: the Unit type, and a lookup of a
 * primitive's type by enum entry that may return null. Each BuiltInsSource entry pairs a
 * primitive's name with the name of its array type, such as Int and IntArray.
 */
package app.builtins

import types.model.SimpleType

/** kotlin-reflect's KotlinBuiltIns under a renamed name: the types the providers ask for. */
interface BuiltIns {
    val unitType: SimpleType

    fun findPrimitive(type: BuiltInsSource): SimpleType?
}

/** kotlin-reflect's PrimitiveType: its type name and its array type name. */
enum class BuiltInsSource(val primaryName: String, val secondaryName: String) {
    BOOLEAN("Boolean", "BooleanArray"), CHAR("Char", "CharArray"), BYTE("Byte", "ByteArray"),
    SHORT("Short", "ShortArray"), INT("Int", "IntArray"), FLOAT("Float", "FloatArray"),
    LONG("Long", "LongArray"), DOUBLE("Double", "DoubleArray")
}

/** StandardNames: the built-ins package. */
object BuiltInsNames {
    @JvmField val ROOT_PACKAGE = names.BuiltInsPackage("kotlin")
}

/** kotlin-reflect's BuiltInsLoader service (no members used). */
interface BuiltInsLoader
