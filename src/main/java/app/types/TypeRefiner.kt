/*
 * Maps one type element to its refined form; what refining means is left to implementations.
 */
package app.types

/** kotlin-reflect's KotlinTypeRefiner under a renamed name. */
interface TypeRefiner {
    fun refineType(type: types.model.Element2): types.model.Element2
}
