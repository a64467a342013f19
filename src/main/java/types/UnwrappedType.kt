/*
 * A type yields its constructor, and the constructor yields a nullable classifier.
 */
package types

/** kotlin-reflect's UnwrappedType as the predicates see it: its constructor's classifier. */
interface UnwrappedType {
    fun typeConstructor(): Constructor

    interface Constructor { fun classifier(): descriptors.Classifier? }
}
