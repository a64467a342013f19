/*
 * A flag for flexible-only enhancement and an untyped context object.
 */
package enhancement

/** kotlin-reflect's type-enhancement state under a renamed name: flexible-only mode and its resolve context. */
interface EnhancementState {
    val flexibleOnly: Boolean
    val context: Any?
}
