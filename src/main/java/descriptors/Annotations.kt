/*
 * AnnotationDescriptor is a marker without members; Annotations iterates untyped elements and
 * answers lookups by package name, where findAnnotation may return null.
 */
package descriptors

/** kotlin-reflect's AnnotationDescriptor as the lazy Java annotations name it (no members used). */
interface AnnotationDescriptor

/** kotlin-reflect's Annotations: find one by name, ask for one, empty, iterate. */
interface Annotations : Iterable<Any?> {
    fun findAnnotation(fqName: names.BuiltInsPackage): AnnotationDescriptor?
    fun hasAnnotation(fqName: names.BuiltInsPackage): Boolean
    fun isEmpty(): Boolean
}
