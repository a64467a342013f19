/*
 * Two untyped properties: entries keyed by name, and member names.
 */
package enumentries

/** kotlin-reflect's deserialized EnumEntryClassDescriptors under a renamed name: entry protos by name, member names. */
interface EnumEntryIndex {
    val entriesByName: Any?
    val enumMemberNames: Any?
}
