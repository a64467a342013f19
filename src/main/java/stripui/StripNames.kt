/*
 * Aliases for the strip adapter, the top strip reference and the callback type.
 */
package stripui

typealias StripAdapter = app.strip.StripAdapter
typealias TopStripRef = app.topstrip.TopStripRef
typealias RecycleViewCallbackType = app.strip.RecycleViewCallback
