/*
 * Marks a type's rendering as raw by adding a prefix.
 */
package app.types2

class RawPrefixFunction : (String) -> String {
    override fun invoke(typeRendering: String): String {
        return "(raw) " + typeRendering
    }
}
