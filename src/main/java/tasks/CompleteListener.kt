/*
 * A continuation that copies a finished task's outcome into the completion source and returns
 * null.
 */
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Passes a finished task's result or failure on to [source] (kind 1). */
class CompleteListener(@JvmField val kind: Int, @JvmField val source: TaskCompletionSource<Any?>) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        // A failed or cancelled task with no exception still fails the source, with an
        // IllegalStateException.
        if (task.isSuccessful) source.setResult(task.result) else source.setException(task.exception ?: IllegalStateException())
        return null
    }
}
