/*
 * Text-based identifiers: a simple name, and a package with a short name that prints as a dotted
 * path.
 */
package identifiers

/** kotlin-reflect's Name and ClassId under renamed names. */
class Identifier private constructor(private val text: String) {
    fun asText() = text

    override fun toString() = text
    override fun equals(other: Any?) = other is Identifier && other.text == text
    override fun hashCode() = text.hashCode()

    companion object {
        @JvmStatic
        fun of(text: String) = Identifier(text)
    }
}

class QualifiedId(@JvmField val packageName: String, @JvmField val shortName: Identifier) {
    /**
     * An empty package prints just the short name.
     */
    override fun toString() = if (packageName.isEmpty()) shortName.asText() else "$packageName.$shortName"

    /**
     * topLevel splits at the last dot: "a.b.C" gives package "a.b" and name "C"; with no dot the
     * package is empty.
     */
    companion object {
        /** The class of a top-level fully qualified name. */
        @JvmStatic
        fun topLevel(fqName: String) =
            QualifiedId(fqName.substringBeforeLast('.', ""), Identifier.of(fqName.substringAfterLast('.')))
    }
}
