package app.tabs

/** A screen shown as one of the host's tabs. */
interface TabHost
