package hosts

/** A screen that hosts remote layouts; app.remote4.RemoteActivityListener is one. */
interface ActivityHost
