/*
 * Adapters that turn the Play services task listeners and the Firebase Storage progress listener
 * into plain Kotlin function values for a file download. Progress snapshots and a successful
 * result go straight to the given lambdas with no changes. A failure does two things in order: it
 * first drops the file's entry from DownloadRegistry, then it reports the exception wrapped in
 * Result.failure.
 */
package app.setup

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.b_2

/** Hands each progress snapshot of a download to [dispatcher]. */
class ProgressListener(private val dispatcher: (Any?) -> Any) : OnProgressListener<b_2> {
    /** The same receiver, as the storage listener's raise step reads it. */
    @JvmField val action: (Any?) -> Any = dispatcher

    override fun onProgress(snapshot: b_2) {
        dispatcher(snapshot)
    }
}

/** Hands a finished task's result to [callback] (kind 0 is the only kind). */
class SuccessListener(private val callback: (Any?) -> Unit, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}

/** A failed download of [fileName]: it leaves the registry and [onResult] gets the failure. */
class FailureListener(private val fileName: String, private val onResult: (Any?) -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The entry is removed before the callback runs, so onResult already sees a registry
        // without this file.
        DownloadRegistry.removeRequest(fileName)
        onResult(Result.failure<Any?>(e))
    }
}
