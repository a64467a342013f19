/*
 * Computes a projection for one type parameter on demand. It reads a ProjectionComputer from the
 * holder and builds new attributes from the constructor's default type and a stored lazy value,
 * then hands both to the computer.
 */
package app.types2

import app.holders.ValueHolder
import model.descriptors.TypeParameter
import model.lazy.LazyValue
import model.values.StoredLazyValue
import types.model.ProjectionComputer
import types.model.TypeConstructor

class RawTypeProvider(
    private val holder: ValueHolder,
    private val parameter: TypeParameter,
    private val attributes: TypeAttributes,
    private val typeConstructor: TypeConstructor,
    private val lazyValue: LazyValue
) : () -> Any? {
    override fun invoke(): Any? {
        // Throws ClassCastException unless the holder's value is a ProjectionComputer.
        val computer = holder.value as ProjectionComputer
        // This is null when the constructor has no classifier, and that null goes into the copy.
        val defaultType = typeConstructor.classifier?.defaultType
        // Copies the attributes with the default type set, then with the lazily computed value
        val updated = TypeAttributes.copy(
            TypeAttributes.copy(attributes, 0, false, null, defaultType, 31),
            0,
            (lazyValue as StoredLazyValue).compute(),
            null,
            null,
            59
        )
        return computer.computeProjection(parameter, updated)
    }
}
