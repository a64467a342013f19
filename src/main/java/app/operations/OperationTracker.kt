package app.operations

/** Receives the touch pad surface's gestures (TouchPadSurfaceView.callback). */
interface OperationTracker
