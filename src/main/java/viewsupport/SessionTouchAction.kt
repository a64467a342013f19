/*
 * SessionTouchAction is only another name for app.session.ui.SessionStateClickListener.
 */
package viewsupport

typealias SessionTouchAction = app.session.ui.SessionStateClickListener
