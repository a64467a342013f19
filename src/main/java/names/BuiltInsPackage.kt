package names

/** kotlin-reflect's FqName under a renamed name: a dotted name and its children. */
class BuiltInsPackage(val asString: String) {
    fun child(name: Any): BuiltInsPackage = BuiltInsPackage(if (asString.isEmpty()) "$name" else "$asString.$name")

    override fun toString() = asString
}
