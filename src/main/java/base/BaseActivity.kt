package base

/** The host screen with the top bar and the interstitials. */
typealias BaseActivity = app.navigation.AdActivity
