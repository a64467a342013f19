/*
 * A second name for app.progress.PlayerController; both names denote one type.
 */
package app.download

typealias TrackDownloader = app.progress.PlayerController
