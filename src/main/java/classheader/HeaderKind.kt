/*
 * Gives a class header a kind, and CLASS is the only kind declared.
 */
package classheader

/** kotlin-reflect's KotlinClassHeader and its Kind (only CLASS is named) under renamed names. */
interface ClassHeader {
    val kind: HeaderKind
}

enum class HeaderKind { CLASS }
