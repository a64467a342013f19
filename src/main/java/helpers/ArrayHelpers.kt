/*
 * Java-callable membership test that forwards to the collection's contains.
 */
package helpers

object ArrayHelpers {
    @JvmStatic
    fun contains(items: Collection<*>, item: Any?): Boolean = items.contains(item)
}
