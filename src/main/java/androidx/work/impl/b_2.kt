/*
 * Runnable whose kind chooses the work. Kind 1 links the touch pad fragment to its tooltip
 * controller, may start a background load of the strip, and posts the touch area picture setup
 * onto the container view.
 */
package androidx.work.impl

import androidx.lifecycle.lifecycleScope
import app.bindings.FloatingListBinding
import app.ui.TouchPadFragment
import app.ui.loadStrip
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import coroutines.AppDispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import loadingimpl.LoadableServiceImpl

/**
 * App runnable (a merged lambda class under a WorkManager name, not WorkManager). Kind 1: the touch
 * pad starts: the strip's controller serves the screen, the saved strip loads (when [second] is
 * true) and the touch area's picture shows.
 */
class b_2(private val kind: Int, private val first: Any?, private val target: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val binding = first as FloatingListBinding
                val fragment = target as TouchPadFragment
                fragment.tooltipController.adapter = fragment
                // The adapter is already set before this check; the rest stops if the fragment has
                // no context.
                val context = fragment.context ?: return
                // The load runs only when App.service is a LoadableServiceImpl with a non-null
                // loader and second is exactly true; a null second or Boolean false skips it.
                val repository = (App.service as? LoadableServiceImpl)?.loader
                if (second == true && repository != null) {
                    fragment.lifecycleScope.launch(AppDispatchers.background) {
                        fragment.loadStrip(context, repository, binding)
                    }
                }
                val icon = Ref.IntRef()
                icon.element = R.drawable.touch_pad_area
                // Posting runs TaskRunnable kind 13 later on the container's thread instead of
                // inline; the IntRef carries the drawable id to it.
                binding.fragmentContainer.post(androidx.room.TaskRunnable(icon, binding, fragment, 13))
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
