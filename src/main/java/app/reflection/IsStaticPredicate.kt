/*
 * Casts the argument to z_2 and tests its modifiers for the static flag.
 */
package app.reflection

import ff.m_2
import java.lang.reflect.Modifier
import we.z_2

object IsStaticPredicate : Function1<m_2, Boolean>
{
    override fun invoke(p1: m_2): Boolean = Modifier.isStatic((p1 as z_2).modifiers)
}
