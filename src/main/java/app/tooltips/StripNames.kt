/*
 * Gives the touch pad screen a strip-listener type, and gives RecycleViewCallback a name in this
 * package.
 */
package app.tooltips

/** The touch pad screen as the top strip's controller sees it. */
interface StripAdapter : app.strip.adapter.StripAdapterListener

typealias RecycleViewCallback = app.strip.RecycleViewCallback
