/*
 * The resolution dialog's options are settings.SlideshowSettingsState values under this name.
 */
package app.slideshow.resolution

typealias ResolutionDialogSource = settings.SlideshowSettingsState
