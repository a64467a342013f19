/*
 * Supplies the constructor list for a FunctionClassDescriptor. Plain and extension function kinds
 * each get one constructor built by FunctionTypes.create, and every other kind gets none.
 */
package app.reflect2

import eg.StorageManager
import ne.FunctionTypes
import qe.ClassConstructorDescriptor
import yf.ConstructorsBase

class FunctionConstructors(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor,
) : ConstructorsBase(storageManager, containingClass) {

    override fun getConstructors(): List<ClassConstructorDescriptor> {
        val cls = getClassDescriptor() as FunctionClassDescriptor
        // isExtension follows the kind. Any kind not matched here yields an empty list, never
        // null.
        return when (cls.kind) {
            FunctionClassDescriptor.Kind.FUNCTION -> listOf(
                FunctionTypes.create(cls, isExtension = false)
            )
            FunctionClassDescriptor.Kind.EXTENSION_FUNCTION -> listOf(
                FunctionTypes.create(cls, isExtension = true)
            )
            else -> emptyList()
        }
    }
}
