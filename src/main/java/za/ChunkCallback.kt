/*
 * Implementers open the input sheet prefilled with a query, and close it again.
 */
package za

/** A container that types on the TV through the quick-input sheet. */
interface ChunkCallback {
    fun showInputDialog(initialQuery: String)

    fun dismissInputDialog()
}
