/*
 * RecycleViewCallbackType is only another name for ActionListener, not a new type.
 */
package ui

typealias RecycleViewCallbackType = ActionListener
