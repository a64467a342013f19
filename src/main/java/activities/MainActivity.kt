/*
 * Gives AdActivity the extra name MainActivity; no new type exists.
 */
package activities

typealias MainActivity = app.navigation.AdActivity
