package navigation

/** The host screen, which opens a tab's screen. */
typealias ScreenNavigator = app.navigation.AdActivity
