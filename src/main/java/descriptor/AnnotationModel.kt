/*
 * An annotation's name, source, type and argument map, plus an onResolved hook.
 */
package descriptor

/** kotlin-reflect's AnnotationDescriptor as the Java-annotation descriptors implement it. */
interface AnnotationModel {
    val fqName: names.BuiltInsPackage
    val source: model.SourceMarker
    val type: types.model.Element2
    val allValueArguments: Map<*, *>
    fun onResolved()
}
