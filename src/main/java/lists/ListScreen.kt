/*
 * Exposes one mutable flag recording whether the selected row was scrolled to.
 */
package lists

/** A list screen that scrolls to its selected row once (DispatchRunnable kind 11). */
interface ListScreen {
    var scrolledToSelection: Boolean
}
