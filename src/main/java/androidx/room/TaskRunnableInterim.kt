package androidx.room

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.bindings.FloatingListBinding
import app.ui.TouchPadFragment
import com.bravovik.remoteforrca.topbar.TopBarView
import kotlin.jvm.internal.Ref

/**
 * INTERIM stand-in for androidx/room/TaskRunnable.kt (its callers write e_2) while that file is left
 * out; whoever brings it in deletes this file and makes e_2 its name. Only the touch pad's kinds are
 * here, as in that file: 12 puts the content under the top bar, then runs the completion; 13 shows the
 * touch area's picture.
 */
class e_2(private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            12 -> {
                val binding = firstArg as FloatingListBinding
                val topBar = secondArg as TopBarView
                val completion = thirdArg as Runnable
                (binding.topView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topBar.measuredHeight
                completion.run()
            }
            13 -> {
                val res = firstArg as Ref.IntRef
                val binding = secondArg as FloatingListBinding
                val fragment = thirdArg as TouchPadFragment
                TouchPadFragment.loadIcon(fragment, binding, res.element)
                anim.AnimUtils.fadeIn(binding.touchAreaIV as AppCompatImageView, 200L, null, 14)
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
