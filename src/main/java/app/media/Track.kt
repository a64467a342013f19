/*
 * Lets code in app.media refer to SlideshowMusicTrack by the shorter name Track.
 */
package app.media

typealias Track = app.slideshow.music.SlideshowMusicTrack
