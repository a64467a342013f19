/*
 * A continuation that keeps a SharedHelpers routine's saved locals in its public fields between
 * suspensions. On resume it records the outcome and hands itself back to owner.process, which
 * reads those fields and the label to pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow

import helpers.SharedHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResumeContinuation(
    @JvmField val owner: SharedHelpers,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * The fields below are plain slots that owner.process fills before it suspends and reads back
     * after; this class never touches them.
     */
    @JvmField var callback: ((Any?) -> Any?)? = null
    @JvmField var ref: u_2? = null
    @JvmField var key: String? = null
    @JvmField var item: Any? = null
    @JvmField var counter: Ref.IntRef? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is set and the low bits are kept. For example, a label of 2 becomes 2 or
        // Int.MIN_VALUE, which is -2147483646, so the state number can still be recovered by
        // clearing that bit.
        this.label = this.label or Int.MIN_VALUE
        return owner.process(this)
    }
}

/** The shared Ref.ObjectRef the owner's state machine keeps across resumptions. */
typealias u_2 = Ref.ObjectRef<Any?>
