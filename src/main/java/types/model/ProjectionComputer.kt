/*
 * computeProjection turns a type parameter and type attributes into an untyped projection.
 * TypeConstructor exposes an optional classifier whose defaultType is also untyped.
 */
package types.model

/** kotlin-reflect's erasure projection computer under a renamed name. */
interface ProjectionComputer {
    fun computeProjection(parameter: model.descriptors.TypeParameter, attributes: app.types2.TypeAttributes): Any?
}

/** kotlin-reflect's TypeConstructor as the raw-type code reads it: its classifier's default type. */
interface TypeConstructor {
    val classifier: Classifier?

    interface Classifier { val defaultType: Any? }
}
