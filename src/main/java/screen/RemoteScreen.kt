package screen

/** A screen that shows a remote. */
interface RemoteScreen
