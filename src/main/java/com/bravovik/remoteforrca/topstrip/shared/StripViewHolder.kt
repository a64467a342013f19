/*
 * Wraps one slot's ViewBinding for a RecyclerView; viewBinding hands back that same binding
 * object.
 */
package com.bravovik.remoteforrca.topstrip.shared

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.api.internal.a_2

/** Holder of one strip or bank slot; [binding] tells which slot layout it shows. */
class StripViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    val viewBinding: ViewBinding get() = binding

    /** While a tapped key is on its way the slot stays dimmed. */
    fun setLoading(loading: Boolean) {
        // Only the end of loading does anything here; setLoading(true) leaves the view as it is.
        if (!loading) a_2.h(binding.root)
    }
}
