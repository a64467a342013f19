/*
 * Package-local names for the settings state, and for SlideshowActionClick as a tagged runnable.
 */
package app.slideshow.settings

typealias SlideshowSettingsState = settings.SlideshowSettingsState
typealias TaggedRunnable = SlideshowActionClick
