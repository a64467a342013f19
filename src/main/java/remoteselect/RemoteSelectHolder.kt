package remoteselect

/** The remote picker as the Remote tab finds it (view tag 3035). */
typealias RemoteSelectHolder = app.export.RecycleViewCallbackType
