package prefs

typealias SharedPrefsStore = app.prefs.PrefsStore
