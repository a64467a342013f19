/*
 * Holds an enum class id and an entry name; toString renders them as ShortName.entry, for example
 * Color.RED.
 */
package constants

import identifiers.Identifier
import identifiers.QualifiedId

/** kotlin-reflect's enum-entry constant value, under a renamed name. */
class EnumConstant(@JvmField val enumClassId: QualifiedId, @JvmField val entryName: Identifier) {
    override fun toString() = "${enumClassId.shortName}.$entryName"
}
