/*
 * Shows one connection attempt to the TV named in App.config. The view model owns the attempt and
 * publishes its status and events; this activity observes them, updating the progress page,
 * revealing the continue button, or writing the failure text. The view model calls back through
 * listener, and finishConnection closes the attempt by either handing off to h0.G or flipping to
 * the failure page. The attempt is started only on a fresh creation, so a recreated activity
 * reattaches to the one already running.
 */
package com.bravovik.remoteforrca.connect

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.bindings.ConnectionBinding
import app.connect.ClickHandlerLambda
import app.connect.ConnectionViewModel
import app.connect.CreationExtrasProvider
import app.connect.ViewModelStoreProvider
import app.connect.connectCoroutine
import app.remote.core.DispatchingObserver
import app.status.ConnectedStatus
import app.status.ConnectionStatus
import app.status.FailedStatus
import app.status.ProgressStatus
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import hf.h0
import kotlinx.coroutines.launch

/**
 * Connects to the TV in App.config: progress on the first page of the flipper, the failure with a
 * retry on the second; once connected it opens the smart container.
 */
class ConnectionActivity : AppCompatActivity() {
    /**
     * The view model outlives recreation of the activity, so its status survives a rotation.
     */
    val viewModel: ConnectionViewModel by ViewModelLazy(
        ConnectionViewModel::class, ViewModelStoreProvider(this, 0), { defaultViewModelProviderFactory }, CreationExtrasProvider(this, 0)
    )
    lateinit var binding: ConnectionBinding
    /**
     * Kept in a field so that the same observer object is registered with the lifecycle.
     */
    val statusObserver = Observer<ConnectionStatus> { showStatus(it) }

    @JvmField
    val eventObserver = DispatchingObserver(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTV.text = App.config?.deviceName
        // Each button gets a ClickHandlerLambda bound to this activity and identified by a
        // different number.
        binding.cancelBtn.setOnClickListener(ClickHandlerLambda(this, 0))
        binding.retryBtn.setOnClickListener(ClickHandlerLambda(this, 2))
        binding.continueBtn.setOnClickListener(ClickHandlerLambda(this, 1))
        // The view model reaches the activity through this reference, which onDestroy clears
        // again.
        viewModel.listener = this
        viewModel.status.observe(this, statusObserver)
        viewModel.events.observe(this, eventObserver)
        // A restored activity skips this step, so a second connection attempt is never launched.
        if (savedInstanceState == null) {
            lifecycleScope.launch { connectCoroutine(this@ConnectionActivity) }
        }
    }

    private fun showStatus(status: ConnectionStatus) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not jump when it
        // appears.
        binding.continueBtn.visibility = if (status == ConnectedStatus) View.VISIBLE else View.INVISIBLE
        // A failure only sets the text here; the page flip happens in finishConnection.
        when (status) {
            is ProgressStatus -> showProgress(status.text, -1f)
            is FailedStatus -> binding.failTv.text = status.text
            // Passing 1f fills the bar, which turns determinate at 100.
            ConnectedStatus -> showProgress(getString(R.string.connected_to), 1f)
        }
    }

    fun showProgress(stage: String?, progress: Float) {
        (binding.statusTv as AppCompatTextView).text = stage
        // Any negative value, such as the -1f sent for ProgressStatus, makes the bar
        // indeterminate.
        binding.progressBar.isIndeterminate = progress < 0
        // Progress is a fraction, so 0.5 shows as 50.
        if (progress >= 0) binding.progressBar.progress = (progress * 100).toInt()
    }

    /** The attempt is over: connected opens the smart container, otherwise the failure page shows. */
    fun finishConnection(title: String?, message: String?, onDone: Runnable?) {
        // Checks the view model's latest status, not any argument passed in.
        if (viewModel.status.value == ConnectedStatus) {
            h0.G(this)
        } else {
            title?.let { binding.titleTV.text = it }
            message?.let { binding.failTv.text = it }
            (binding.flipperHolder as ViewFlipper).displayedChild = 1
        }
        // onDone runs after either branch has finished.
        onDone?.run()
    }

    override fun onDestroy() {
        // Dropping the reference stops the longer-lived view model from holding a destroyed
        // activity.
        viewModel.listener = null
        super.onDestroy()
    }
}
