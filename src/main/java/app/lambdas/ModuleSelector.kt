/*
 * Single-argument function object returning td.q_2.k0 applied to ye.q0_2.g and rg.a0_2.u of the
 * item.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda
import qe.d_2

object ModuleSelector : Lambda<Any?>(1), (d_2) -> Any? {
    override fun invoke(item: d_2): Any? {
        @Suppress("UNCHECKED_CAST")
        return td.q_2.k0(ye.q0_2.g as Iterable<Any?>, rg.a0_2.u(item))
    }
}
