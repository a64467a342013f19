package app.interstitial

import anim.AnimUtils
import app.bindings.SmartBinding
import app.strip.TitleHolder
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlin.jvm.internal.Ref
import ui.actions.QuickInputDialog

/**
 * INTERIM stand-in for app/interstitial/UiTask.kt while that file is left out. Whoever brings
 * UiTask.kt in deletes this file. Only the tasks the smart-TV screens run are here, as in that file.
 */
class UiTask(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            7 -> {
                val dialogRef = target as Ref.ObjectRef<*>
                SmartOnlineContainerActivity.DEFAULT_STATE
                // Any failure, including a null dialog element or a selection past the text
                // length, is caught and printed instead of crashing run.
                try {
                    ((dialogRef.element!! as QuickInputDialog).getBinding() as SmartBinding).inputField.setSelection(2)
                } catch (e: Exception) {
                    println(e)
                }
            }

            // a remote screen waited for its progress dialog to close
            2 -> (target as app.remote.core.BaseRemoteFragment).onReady()
            8 -> {
                val ball = target as TitleHolder
                // The edited title is copied into the label before it animates in over 200 ms,
                // then the root becomes clickable again.
                ball.binding.titleTV.setText(ball.binding.titleEdit.getText())
                AnimUtils.animateIn(ball.binding.titleTV, 200L, null, 14)
                ball.binding.rootLayout.setClickable(true)
            }
            4 -> {
                // The External TV list has closed: it may open again, and the shown TV is refreshed.
                val presenter = target as app.listitem.TvListPresenter
                presenter.expanded = true
                val fragment = presenter.listener as app.listitem.ExternalTvFragment?
                val binding = fragment?.binding
                if (binding != null) {
                    app.listitem.ExternalTvFragment.toggleRotation(binding.expandIcon)
                    val shown = binding.selectedTVTV.text?.toString()
                    if (!shown.isNullOrEmpty()) fragment.showSelectedTv(shown, false)
                }
            }
            6 -> {
                // A long press on the touch pad: the gesture ends and the TV goes back.
                val surfaceView = target as com.bravovik.remoteforrca.onlinecontainer.features.touchpad.TouchPadSurfaceView
                surfaceView.released = true
                val fragment = surfaceView.callback as app.ui.TouchPadFragment?
                if (fragment != null) {
                    oh.findCommandDispatcher(fragment).sendCommand(
                        app.keyhandler.NoOpCommand.instance, app.purchase.ButtonStyle.TOUCH_PAD_TAP, null
                    )
                }
            }
            12 -> {
                val strip = target as com.bravovik.remoteforrca.topstrip.top.TopStripView
                com.bumptech.glide.f_2.t0(strip.binding.itemsRVContainer, 32f)
            }
            13 -> {
                // The touch pad's instruction pages are done: they leave the screen.
                val fragment = (target as app.ui.TopBarPresenter).view as app.ui.TouchPadFragment?
                val pages = fragment?.findInstructionView()
                (pages?.parent as android.view.ViewGroup?)?.removeView(pages)
            }
            else -> throw UnsupportedOperationException("task $taskId")
        }
    }
}
