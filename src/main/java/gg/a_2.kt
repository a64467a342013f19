/*
 * Overrides y: casts a.q(type) to z_2, passes it with o1_2.INVARIANT to b.i, and returns a.n0's
 * non-null result.
 */
package gg

import fg.c_2
import fg.j1_2
import fg.o1_2
import fg.x0_2
import fg.z_2
import ig.f_2
import ig.g_2

class a_2(
    val a: b_2,
    val b: j1_2
) : c_2() {

    override fun y(state: x0_2, type: f_2): g_2 {
        val declaration = a.q(type) as z_2
        return a.n0(b.i(declaration, o1_2.INVARIANT))!!
    }
}
