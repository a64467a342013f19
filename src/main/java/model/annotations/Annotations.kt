/*
 * Declares an iterable annotation collection that can also report whether it is empty.
 */
package model.annotations

/** kotlin-reflect's AnnotationDescriptor under a renamed name (no members used). */
interface AnnotationDescriptor

/** kotlin-reflect's Annotations. */
interface Annotations : Iterable<AnnotationDescriptor> {
    fun isEmpty(): Boolean
}
