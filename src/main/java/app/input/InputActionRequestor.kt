/*
 * A second name for app.keyhandler.TouchPadSurfaceNavigate; both names denote one type.
 */
package app.input

typealias InputActionRequestor = app.keyhandler.TouchPadSurfaceNavigate
