package app.remotes

/** What the remote list loads and reports for: the picker. */
typealias MediaCastFragment = app.export.RecycleViewCallbackType
