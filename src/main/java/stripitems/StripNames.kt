/*
 * Aliases for the strip's list, item, placeholder and holder types. RecycleViewCallback and
 * TopStripCallback name the same callback.
 */
package stripitems

typealias ListItem = app.strip.ListItem
typealias StripItem = com.bravovik.remoteforrca.topstrip.shared.StripItem
typealias PlaceholderItem = com.bravovik.remoteforrca.topstrip.shared.PlaceholderItem
typealias StripViewHolder = com.bravovik.remoteforrca.topstrip.shared.StripViewHolder
typealias RecycleViewCallback = app.strip.RecycleViewCallback
typealias TopStripCallback = app.strip.RecycleViewCallback
