package scheduling

/** A library's task scheduler whose runnables are timed by DispatchRunnable kind 4 (nothing in the app builds one). */
interface TaskScheduler
