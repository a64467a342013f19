package app.topbar.ui

/** The activity a top bar reports to (its callback). */
interface TopBarActivity
