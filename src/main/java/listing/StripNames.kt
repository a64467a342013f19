/*
 * Gives the strip's item, category, style, label and image types shorter names in this package.
 */
package listing

typealias ListItem = app.strip.ListItem
typealias ItemCategory = app.strip.adapter.ItemCategory
typealias ItemStyle = com.bravovik.remoteforrca.topstrip.shared.ItemStyle
typealias LabelItem = com.bravovik.remoteforrca.topstrip.shared.LabelItem
typealias ImageItem = com.bravovik.remoteforrca.topstrip.shared.ImageItem
