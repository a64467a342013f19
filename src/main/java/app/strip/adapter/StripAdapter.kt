/*
 * The strip controller's base keeps the screen it serves in a nullable adapter field, which
 * subclasses read.
 */
package app.strip.adapter

/** The screen the top strip and its bank belong to. */
interface StripAdapterListener

/** What the strip's views know of their controller: the screen it serves. */
open class StripAdapter {
    @JvmField
    var adapter: app.tooltips.StripAdapter? = null
}
