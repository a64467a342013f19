package app.keys

/** The cast preview's name for the playback buttons' actions (forward, reverse, play: the companion's names). */
typealias MediaKey = app.playback.PlaybackAction
