/*
 * A dotted name as a string: child appends a segment, parent drops the last one, and the empty
 * string is the root.
 */
package names

/** kotlin-reflect's FqName under a renamed name: a dotted name and its children. */
class BuiltInsPackage(val asString: String) {
    /**
     * The root check avoids a leading dot: root.child(kotlin) gives kotlin, then child(Any) gives
     * kotlin.Any.
     */
    fun child(name: Any): BuiltInsPackage = BuiltInsPackage(if (asString.isEmpty()) "$name" else "$asString.$name")

    fun parent() = BuiltInsPackage(asString.substringBeforeLast('.', ""))

    fun isRoot() = asString.isEmpty()

    fun asQualifiedName() = asString

    override fun toString() = asString
}
