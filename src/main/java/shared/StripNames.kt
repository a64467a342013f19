/*
 * Gives this package short aliases for the strip's item, list item, category, placeholder,
 * callback and view holder types.
 */
package shared

typealias StripItem = com.bravovik.remoteforrca.topstrip.shared.StripItem
typealias UserStripItem = app.strip.ListItem
typealias ItemCategory = app.strip.adapter.ItemCategory
typealias PlaceholderItem = com.bravovik.remoteforrca.topstrip.shared.PlaceholderItem
typealias RecycleViewCallback = app.strip.RecycleViewCallback
typealias StripViewHolder = com.bravovik.remoteforrca.topstrip.shared.StripViewHolder
