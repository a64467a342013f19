/*
 * An immutable bundle of four attributes. The companion's copy builds a new instance field by
 * field, choosing each field from the original or from the argument by a mask bit.
 */
package app.types2

/**
 * kotlin-reflect's JavaTypeAttributes as the raw-type code copies them: usage, raw flag, visited
 * type parameters and default type. copy keeps the original's value wherever the mask bit is set
 * (bit 0 usage, 1 raw flag, 2 visited, 3 default type).
 */
class TypeAttributes(val howThisTypeIsUsed: Int, val isRaw: Any?, val visited: Any?, val defaultType: Any?) {
    companion object {
        /**
         * Example: mask 5 sets bits 0 and 2, so the copy keeps a's usage and visited and takes
         * isRaw and defaultType from the arguments. Mask 0 takes all four from the arguments.
         */
        @JvmStatic
        fun copy(a: TypeAttributes, how: Int, isRaw: Any?, visited: Any?, defaultType: Any?, mask: Int) = TypeAttributes(
            if (mask and 1 != 0) a.howThisTypeIsUsed else how,
            if (mask and 2 != 0) a.isRaw else isRaw,
            if (mask and 4 != 0) a.visited else visited,
            if (mask and 8 != 0) a.defaultType else defaultType
        )
    }
}

/** kotlin-reflect's type substitution context for raw types (no members used). */
interface SubstitutionContext
