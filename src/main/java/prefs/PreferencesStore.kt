/*
 * Gives app.prefs.PrefsStore the name PreferencesStore within this package.
 */
package prefs

typealias PreferencesStore = app.prefs.PrefsStore
