package app.images

typealias ImageAdapter = app.remotes.RemoteListAdapter
