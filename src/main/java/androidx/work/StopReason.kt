/*
 * Wraps an Int stop code in an inline class so it travels as a plain Int at runtime, with named
 * constants for the undefined code and four constraint codes.
 */
package androidx.work

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Suppress("NOTHING_TO_INLINE", "INLINE_CLASS_DEPRECATED")
inline class StopReason(public val value: Int) {

    companion object {
        val Undefined: StopReason = StopReason(0)
        val ConstraintBatteryNotLow: StopReason = StopReason(5)
        val ConstraintCharging: StopReason = StopReason(6)
        val ConstraintConnectivity: StopReason = StopReason(7)
        val ConstraintStorageNotLow: StopReason = StopReason(9)
    }
}
