/*
 * Abstract base that keeps a storage manager and the class that owns the constructors. Subclasses
 * supply the constructor list, and getClassDescriptor returns the owning class unchanged.
 */
package yf

/** kotlin-reflect's GivenFunctionsMemberScope base as the function constructors extend it. */
abstract class ConstructorsBase(val storageManager: eg.StorageManager, private val containingClass: Any) {
    abstract fun getConstructors(): List<qe.ClassConstructorDescriptor>

    fun getClassDescriptor(): Any = containingClass
}
