/*
 * Gives app.log.Logger the name LogTag within this package.
 */
package logging

typealias LogTag = app.log.Logger
