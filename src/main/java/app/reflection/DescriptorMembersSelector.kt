/*
 * Returns p1.g() cast to a Collection, throwing ClassCastException if it is not one.
 */
package app.reflection

import yf.n_2

object DescriptorMembersSelector : Function1<n_2, Collection<*>>
{
    override fun invoke(p1: n_2): Collection<*> = p1.g() as Collection<*>
}
