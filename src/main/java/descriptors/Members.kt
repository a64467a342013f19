/*
 * Function members expose a name. EnumEntryClass can only be built through its companion's create,
 * which passes all six values straight to the private constructor, where they stay as read-only
 * properties.
 */
package descriptors

import names.SimpleName

/** kotlin-reflect's function descriptors, as ActionHandler names them: their name. */
interface FunctionMember {
    val name: SimpleName
}

interface SimpleFunction : FunctionMember

/** kotlin-reflect's EnumEntrySyntheticClassDescriptor: an enum entry's class. */
class EnumEntryClass private constructor(
    val storageManager: Any?, val containingClass: Any?, val name: SimpleName,
    val memberNames: Any?, val annotations: Any?, val source: Any?,
) {
    companion object {
        fun create(storageManager: Any?, containingClass: Any?, name: SimpleName, memberNames: Any?, annotations: Any?, source: Any?) =
            EnumEntryClass(storageManager, containingClass, name, memberNames, annotations, source)
    }
}
