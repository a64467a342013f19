package remoteconfig

/** The remote-config wrapper (start-up names it ConfigManager). */
typealias ConfigManager = app.boot.PreferenceStore
