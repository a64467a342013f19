package h8

/** The drag handle's name for its callback. */
typealias DragCallback = ui.base.DragCallback
