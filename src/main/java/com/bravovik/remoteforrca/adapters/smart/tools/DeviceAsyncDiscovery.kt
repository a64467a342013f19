package com.bravovik.remoteforrca.adapters.smart.tools

import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.helper.widget.a_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds a label to restore and re-posts the restore work to the main thread when the owner
 * resumes.
 */
class DeviceAsyncDiscovery: LifecycleEventObserver {
    private var pendingLabel: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private var timestamp = 0L

    fun scheduleRestore(ts: Long, label: String, init: Boolean) {
        pendingLabel = label
        timestamp = ts
        // With init the pending label is cleared straight away and the work posted to the main
        // looper; without, the label waits for the next resume.
        clearPending(init)
    }

    fun clearPending(shouldClear: Boolean) {
        if (shouldClear) {
            pendingLabel = null
            handler.post(a_2(this, 25))
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Only re-schedules when a label is still pending; a null label means nothing to
                // restore.
                pendingLabel?.let { scheduleRestore(timestamp, it, true) }
            }
            // Passing false leaves the pending label in place, so it survives until the next
            // resume.
            Lifecycle.Event.ON_STOP -> clearPending(false)
            else -> Unit
        }
    }
}
