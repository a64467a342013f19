/*
 * Handles the end of a review-info request: on success it launches the in-app review flow with the
 * returned info; on failure it reports false at once. The listener may be null, in which case
 * nothing is reported.
 */
package g1

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Kind 8: the review request ended. When it gave a ReviewInfo the review flow is launched and the
 * listener hears true when the flow ends; a failed request tells the listener false.
 */
class a_2(
    private val manager: ReviewManager,
    private val activity: Activity,
    private val listener: ((Boolean) -> Unit)?,
    private val kind: Int
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // task.result is read only on success, where it holds the ReviewInfo.
        if (task.isSuccessful) {
            // Any completion of the launch task, successful or not, yields true.
            manager.launchReviewFlow(activity, task.result).addOnCompleteListener { listener?.invoke(true) }
        } else {
            listener?.invoke(false)
        }
    }
}
