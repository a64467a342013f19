package app.settings

/** A value computed once, on first use (a kotlin Lazy). */
interface SettingsGroup<T> : Lazy<T>
