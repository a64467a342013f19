/*
 * Declares the tree-node interface, a two-color enum and a node class j_2 holding one key and
 * value: it is never empty, has size 1 and is its own minimum. Every operation that would walk or
 * rebuild the tree calls absent and throws UnsupportedOperationException. k_2 is just another name
 * for the node interface.
 */
package r5

// Firebase's LLRB tree nodes (firebase-database-collection, not served) under their R8 names. Only
// the empty node (merged into AppHelpers) and a value node's entry are here; the tree operations
// are not bundled and throw.

private fun absent(): Nothing = throw UnsupportedOperationException("Firebase LLRB tree is not bundled")

/** LLRBNode: i = isRed, a/l = left/right, n = min, b = insert, d = remove, h = copy. */
interface i_2 {
    fun getKey(): Any?
    fun getValue(): Any?
    fun isEmpty(): Boolean
    fun size(): Int
    fun i(): Boolean
    fun a(): i_2
    fun l(): i_2
    fun n(): i_2
    fun b(key: Any?, value: Any?, comparator: Comparator<*>?): i_2
    fun d(key: Any?, comparator: Comparator<*>?): i_2
    fun h(color: h_2?, left: k_2?, right: k_2?): i_2
}

/** LLRBNode.Color. */
enum class h_2 { RED, BLACK }

/** LLRBValueNode. */
typealias k_2 = i_2

/** A black node holding one entry. */
class j_2(private val key: Any?, private val value: Any?) : i_2 {
    override fun getKey() = key
    override fun getValue() = value
    override fun isEmpty() = false
    override fun size() = 1
    override fun i() = false
    override fun a(): i_2 = absent()
    override fun l(): i_2 = absent()
    /**
     * A lone entry is its own minimum, so n returns this instead of throwing.
     */
    override fun n(): i_2 = this
    override fun b(key: Any?, value: Any?, comparator: Comparator<*>?): i_2 = absent()
    override fun d(key: Any?, comparator: Comparator<*>?): i_2 = absent()
    override fun h(color: h_2?, left: k_2?, right: k_2?): i_2 = absent()
}
