/*
 * Marker interfaces for the bank's roles, plus SectionHeader as another name for StripItem.
 */
package app.strip.bank

/** The open strip bank, as the top strip's controller keeps it. */
interface TopStripCallbacks

/** Who closes the bank once it has been dragged up. */
interface StripCallback

/** Who receives the bank's picks. */
interface CollectionDelegate

typealias SectionHeader = StripItem
