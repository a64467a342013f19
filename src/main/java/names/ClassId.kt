/*
 * Identifies a class by package and a dotted class path relative to it; nested ids extend that
 * path, keeping package and local flag.
 */
package names

/** kotlin-reflect's ClassId: package, class name relative to it, local flag. */
class ClassId(val packageFqName: BuiltInsPackage, val relativeClassName: BuiltInsPackage, val isLocal: Boolean = false) {
    constructor(packageFqName: BuiltInsPackage, name: SimpleName) : this(packageFqName, BuiltInsPackage(name.asString))

    fun createNestedClassId(name: SimpleName) = ClassId(packageFqName, relativeClassName.child(name), isLocal)

    /**
     * A dot in the relative name marks nesting, e.g. Outer.Inner.
     */
    fun isNested() = relativeClassName.asString.contains('.')
}
