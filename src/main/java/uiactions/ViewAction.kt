/*
 * ViewAction is only another name for app.interstitial.UiTask.
 */
package uiactions

typealias ViewAction = app.interstitial.UiTask
