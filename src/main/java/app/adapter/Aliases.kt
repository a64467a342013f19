/*
 * Extra names for the playback listener, list owner and cell callbacks.
 */
package app.adapter

typealias RecycleViewCallbackType = app.progress.PlaybackListener
typealias MusicTrackAdapter = DeviceListOwner
typealias ActionClickHandler = TrackCellCallbacks
