package app.orientation

/** The screen a RotationState counts commands for. */
interface RotationHost
