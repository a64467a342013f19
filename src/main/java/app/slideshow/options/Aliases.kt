/*
 * Lets code in this package name settings.SlideshowSettingsState without importing it.
 */
package app.slideshow.options

typealias SlideshowSettingsState = settings.SlideshowSettingsState
