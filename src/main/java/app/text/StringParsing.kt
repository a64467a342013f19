/*
 * parseIntOrNull yields null instead of throwing, for text like "12a" or a number out of Int
 * range.
 */
package app.text

object StringParsing {
    @JvmStatic
    fun parseIntOrNull(value: String): Int? = value.toIntOrNull()
}
