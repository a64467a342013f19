/*
 * Gives command-package names to the playback action and the network TV connection types.
 */
package command

typealias PlaybackAction = app.playback.PlaybackAction

/** A network TV connection: the Media tab offers its volume keys. */
typealias RemoteConnection = com.bravovik.remoteforrca.adapters.smart.SmartConnection
