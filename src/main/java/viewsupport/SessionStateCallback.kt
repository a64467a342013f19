package viewsupport

/** The host told about a SessionStateContainerView's choices (the settings screen). */
interface SessionStateCallback
