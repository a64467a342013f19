/*
 * Wraps one RecyclerView in a field that Java reads directly, without a getter.
 */
package databinding

import androidx.recyclerview.widget.RecyclerView

class ListBinding(@JvmField val recyclerView: RecyclerView)
