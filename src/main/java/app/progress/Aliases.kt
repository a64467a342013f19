/*
 * Gives PlaybackHost and PlayerController second names.
 */
package app.progress

typealias PlayerHost = PlaybackHost
typealias MusicDialog = PlayerController
