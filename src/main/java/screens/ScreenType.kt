/*
 * An alias that names the remote tab type as a screen type.
 */
package screens

typealias ScreenType = app.remote.RemoteTab
