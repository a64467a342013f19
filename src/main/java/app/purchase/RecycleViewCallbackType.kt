/*
 * Declares one mutable flag that implementers expose.
 */
package app.purchase

/** The host of a no-ads purchase check: told when the check has run. */
interface RecycleViewCallbackType {
    var purchaseChecked: Boolean
}
