package app.topstrip

/** The top strip's link back to whoever loaded it. */
interface TopStripRef
