/*
 * Runs small deferred UI jobs, where each instance carries a target object and an integer that
 * picks the job run() performs. run() casts the target to the type that job expects. The jobs
 * include showing a loaded interstitial ad, clearing a form field, expanding the TV list,
 * animating text in, sending a touch pad tap, placing the cursor in a dialog input and rebinding
 * the top bar actions.
 */
package app.interstitial

import app.bindings.EditFormBinding
import app.bindings.SmartBinding
import app.listitem.ExternalTvFragment
import app.listitem.TvListPresenter
import app.navigation.AdActivity
import app.progress.PlayerController
import app.remote.core.BaseRemoteFragment
import app.strip.TitleHolder
import app.topbar.ui.TopBarItemDelegate
import app.ui.TopBarPresenter
import app.ui.TouchPadFragment
import app.ui.appselection.AppSelectionFragment
import ui.actions.QuickInputDialog
import app.keyhandler.NoOpCommand
import app.purchase.ButtonStyle
import com.google.android.material.textfield.TextInputEditText
import com.bravovik.remoteforrca.ads.interstitial.coordinator.shared.InterAdCoordinator
import com.bravovik.remoteforrca.form.FormActivity
import com.bravovik.remoteforrca.onlinecontainer.features.touchpad.TouchPadSurfaceView
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforrca.topbar.TopBarView
import com.bravovik.remoteforrca.topstrip.top.TopStripView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import anim.AnimUtils
import preferences.PreferenceUtils
import stripitems.RecycleViewCallback
import stripitems.StripViewHolder

/** Runs one of several UI actions on [target], chosen by [taskId]. */
class UiTask(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        // taskId and target must match. A target of another type than the chosen branch expects
        // makes the cast throw ClassCastException.
        when (taskId) {
            0 -> {
                val manager = target as InterAdCoordinator
                // The coordinator's callback must be the hosting AdActivity, because the ad is
                // shown over it.
                val activity = manager.callback as AdActivity
                val ad = manager.interstitialAd
                // With no ad loaded nothing is shown, but the reference below is still cleared.
                ad?.show(activity)
                // Clear reference — ad is consumed
                manager.interstitialAd = null
            }

            1 -> {
                // Clears the key field of the edit form by setting its text to null.
                val binding = target as EditFormBinding
                val searchQuery = AppSelectionFragment.DEFAULT_MODE
                (binding.keyEdit as TextInputEditText).setText(null)
            }

            2 -> {
                val fragment = target as BaseRemoteFragment
                BaseRemoteFragment.DEFAULT_FLAG
                // The fragment's onReady() is called once per run of this task.
                fragment.onReady()
            }

            3 -> {
                val playerController = target as PlayerController
                val view = playerController.findPlayerView()
                // The view is passed on only when findPlayerView() returns one.
                if (view != null) {
                    com.bumptech.glide.f_2.l0(view)
                }
            }

            4 -> {
                val tvListPresenter = target as TvListPresenter
                // The presenter is marked expanded first; the view updates after this are skipped
                // when there is no listener or binding.
                tvListPresenter.expanded = true
                val listener = tvListPresenter.listener
                if (listener != null) {
                    val externalTvFragment = listener as ExternalTvFragment
                    val title = externalTvFragment.binding
                    if (title != null) {
                        val arrow = title.expandListIV
                        ExternalTvFragment.toggleRotation(arrow)
                        val newText = externalTvFragment.binding?.selectedTV?.text?.toString()
                        // A null or empty selected-TV text is not shown again, so an empty label
                        // stays as it is.
                        if (newText != null && newText != "") {
                            externalTvFragment.showSelectedTv(newText, false)
                        }
                    }
                }
            }

            5 -> {
                val activity = target as FormActivity
                val thankYouView = activity.binding.thankYouTV as AppCompatTextView
                // Animates the thank-you text in with a 0L argument.
                AnimUtils.animateIn(thankYouView, 0L, null, 15)
            }

            6 -> {
                val surfaceView = target as TouchPadSurfaceView
                TouchPadSurfaceView.IDLE_STATE
                // The surface is marked released even when no callback is set; the tap command is
                // sent only through a callback fragment's controller.
                surfaceView.released = true
                val callback = surfaceView.callback
                if (callback != null) {
                    val fragment = callback as TouchPadFragment
                    AnimUtils.controllerOf(fragment).sendCommand(
                        NoOpCommand.instance,
                        ButtonStyle.TOUCH_PAD_TAP,
                        null
                    )
                }
            }

            7 -> {
                val dialogRef = target as Ref.ObjectRef<*>
                SmartOnlineContainerActivity.DEFAULT_STATE
                try {
                    ((dialogRef.element!! as QuickInputDialog).getBinding() as SmartBinding).inputField.setSelection(2)
                } catch (e: Exception) {
                    // The exception is only printed, so a failed selection leaves the dialog
                    // unchanged.
                    println(e)
                }
            }

            8 -> {
                val ball = target as TitleHolder
                // Copies the edited title into the display text view, then animates that view in
                // and makes the root layout clickable.
                ball.binding.titleTV.setText(ball.binding.titleET.getText())
                AnimUtils.animateIn(ball.binding.titleTV, 200L, null, 14)
                ball.binding.rootLayout.setClickable(true)
            }
            9 -> {
                val topBar = target as TopBarView
                val callback = topBar.callback
                if (callback != null) {
                    // When the activity is already destroyed, the actions container is not
                    // rebound.
                    if (!(callback as AdActivity).isDestroyed) {
                        val binding = topBar.binding
                        // Rebinds the top bar's actions container with both flags false.
                        TopBarItemDelegate.bindActionsContainer(binding, false, false)
                    }
                }
            }
            10 -> {
                val oncha = target as RecycleViewCallback
            }

            11 -> {
                val holder = target as StripViewHolder
                com.google.android.gms.common.api.internal.a_2.h(holder.viewBinding.root)
            }
            12 -> {
                val strip = target as TopStripView
                com.bumptech.glide.f_2.t0(strip.binding.itemsRVContainer as ConstraintLayout, 32f)
            }

            13 -> {
                val presenter = target as TopBarPresenter
                val callback = presenter.view
                if (callback != null) {
                    val fragment = callback as TouchPadFragment
                    val instructionView = fragment.findInstructionView()
                    // The instruction view is passed on only when the touch pad fragment finds
                    // one.
                    if (instructionView != null) {
                        com.bumptech.glide.f_2.l0(instructionView)
                    }
                }
            }
            else -> {
                val af = target as PreferenceUtils
            }
        }
    }
}
