/*
 * Gives session-local names to two states types; SessionState is InputType.
 */
package session

typealias InputType = states.InputType
typealias TimeSpan = states.TimeSpan
typealias SessionState = states.InputType
