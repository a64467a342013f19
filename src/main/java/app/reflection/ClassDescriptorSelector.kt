/*
 * Returns the result of v0().f() on the argument when it is a g_2, otherwise null.
 */
package app.reflection

import fg.z_2
import qe.g_2

object ClassDescriptorSelector : Function1<z_2, g_2?>
{
    override fun invoke(p1: z_2): g_2? = p1.v0().f() as? g_2
}
