/*
 * Gives player.TrackPlayer the name the slideshow code uses for it.
 */
package app.slideshow.player

typealias SlideshowMediaPlayer = player.TrackPlayer
