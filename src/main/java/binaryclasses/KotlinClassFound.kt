/*
 * Exposes the binary class that was found as a nullable value.
 */
package binaryclasses

/** kotlin-reflect's KotlinClassFinder.Result.KotlinClass under a renamed name: the binary class found. */
interface KotlinClassFound : classfinding.KotlinClassResult {
    val binaryClass: Any?
}
