/*
 * Each instance pairs a target with a kind number, and invoke switches on kind, casting target to
 * whatever that kind needs. The zero-argument call arrives as invoke(null). The actions clear
 * shared App fields, start activities, dismiss dialogs or add overlays, and kind 22 uses
 * stateStart to choose the screen that follows start-up.
 */
package ui.actions

import android.content.Intent
import app.navigation.AdActivity
import app.remote2.RemoteControlFragment
import app.remote5.RemoteSelectDialog
import com.bravovik.remoteforrca.App
import overlay.OverlayView
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.listitem.ExternalTvFragment
import app.playback.PlaybackAction
import app.remote3.OnlineMediaFragment
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.connect.ConnectionActivity
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforrca.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity
import com.bravovik.remoteforrca.search.SearchActivityNew
import com.bravovik.remoteforrca.remoteselect.RemoteSelectActivity
import app.storage.DeviceStore
import app.prefs.PrefsStore
import com.bravovik.remoteforrca.startup.RootActivity
import states.InputType
import states.TimeSpan
import app.bindings.BottomChoiceBinding
import app.progress.PlayerController
import trackpreview.TrackPreviewView

/**
 * One lambda type for many small actions of the screens; kind selects the body and decides what
 * type target is. It serves as () -> Unit and as a one-argument action.
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit, (Any?) -> Unit {

    companion object {
        /**
         * The screen the current state starts on once a remote is there: its IR host, or for SMART,
         * with auto connect on, the connection to the last connected saved TV; else search.
         */
        fun stateStart(): Class<out android.app.Activity> = when (TimeSpan.currentState()) {
            // INPUT ignores saved devices, and any state other than INPUT or SMART falls through
            // to the built-in IR host.
            InputType.INPUT -> OnlineContainerIRInputActivity::class.java
            // Search wins when the saved name list is null or empty, or when auto_connect_on is
            // stored as false; a missing flag reads as true. Example: two saved names and no
            // stored flag lead to ConnectionActivity.
            InputType.SMART -> if (App.settings.getList("saved_devices_names_list").isNullOrEmpty()
                || !(App.settings as PrefsStore).prefs.getBoolean("auto_connect_on", true)) SearchActivityNew::class.java
            else {
                // This is set as a side effect before the class is returned, so App.config already
                // holds the last connected device when the caller starts the connection screen.
                App.config = DeviceStore.lastConnected()
                ConnectionActivity::class.java
            }
            else -> OnlineContainerIRActivity::class.java
        }
    }

    /**
     * Without an argument p is null, so kinds 10 and 15 return early and kind 22 goes to the
     * remote picker.
     */
    override fun invoke() = invoke(null)

    /**
     * Each kind casts target to its own type, so a mismatched pair throws ClassCastException, and
     * an unknown kind throws UnsupportedOperationException.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // The quick-input sheet's Done: the user's callback gets the text, then the sheet goes.
                val dialog = target as QuickInputDialog
                dialog.userOnDoneClick?.invoke(dialog.text)
                dialog.dismiss()
            }
            1 -> (target as RemoteSelectDialog).dismiss()
            2 -> {
                // The disconnect popup's Disconnect: the TV connection is closed and forgotten.
                val activity = target as android.app.Activity
                (App.analytics as? com.bravovik.remoteforrca.adapters.smart.SmartConnection)?.close()
                // Only a SmartConnection in analytics is closed, but all three App fields are
                // cleared whatever analytics held.
                App.analytics = null
                App.config = null
                App.connectedDevice = null
                if (activity is com.bravovik.remoteforrca.settings.SettingsActivity) activity.refreshSections()
            }
            3 -> {
                // A progress dialog's cancel / go back: the user's callback, then the dialog goes.
                val dialog = target as app.dialogs.CentralProgressDialog
                // The callback receives the dialog itself, and dismiss runs even when no callback
                // is set.
                dialog.userOnCancelBtnClick?.invoke(dialog)
                dialog.dismiss()
            }
            10 -> {
                // An External TV button was released: its key goes out (the press look is the listener's).
                val fragment = target as ExternalTvFragment
                val binding = fragment.binding ?: return
                // p is matched by equality against the three containers. For example, p equal to
                // muteContainer gives R.string.btn_tv_mute with muteIV, and any other value, null
                // included, returns.
                val (key, icon) = when (p) {
                    binding.powerContainer -> R.string.btn_tv_power to binding.powerIV
                    binding.inputContainer -> R.string.btn_tv_input to binding.inputIV
                    binding.muteContainer -> R.string.btn_tv_mute to binding.muteIV
                    else -> return
                }
                val now = SystemClock.uptimeMillis()
                // A fresh ACTION_UP at (0, 0), with the current uptime as both down time and event
                // time, lets onButtonTouch be called as it would be for a lift.
                val up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0)
                fragment.onButtonTouch(key, up, icon)
                // The event is recycled right after the call, so onButtonTouch must not keep it.
                up.recycle()
            }
            15 -> {
                // A Media button other than the d-pad and volume: its key goes out.
                val fragment = target as OnlineMediaFragment
                val binding = fragment.binding ?: return
                // A non-View argument makes the cast throw, while null or a view not listed falls
                // to else and returns.
                val action = when (p as View?) {
                    binding.selectButton -> PlaybackAction.SELECT
                    binding.vcrStartContainer -> PlaybackAction.START
                    binding.vcrRewindContainer -> PlaybackAction.REWIND
                    binding.vcrFastForwardContainer -> PlaybackAction.FASTFORWARD
                    binding.vcrEndContainer -> PlaybackAction.END
                    binding.backContainer -> PlaybackAction.BACK
                    binding.homeContainer -> PlaybackAction.HOME
                    else -> return
                }
                fragment.sendDirection(action)
            }
            13 -> {
                // The smart-TV learn-more page's "?": the help topics.
                val fragment = target as androidx.fragment.app.Fragment
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the tap arrives.
                fragment.startActivity(android.content.Intent(fragment.requireContext(), com.bravovik.remoteforrca.help.HelpSelectionActivity::class.java))
            }
            21 -> {
                // The settings' remove-ads button and picture open the remove-ads screen.
                val activity = (target as app.settings2.SettingsAdapter).callback as android.app.Activity
                activity.startActivity(android.content.Intent(activity, com.bravovik.remoteforrca.removeads.RemoveAdsActivity::class.java))
            }
            18 -> {
                // The Remote tab's "change remote": the picker sheet over the host screen, once.
                val fragment = target as RemoteControlFragment
                val parent = (fragment.activity as? AdActivity)?.getRootLayout() ?: return
                // Any view under the root already tagged 3035 stops the action before a dialog is
                // created.
                if (parent.findViewWithTag<View>(3035) != null) return
                val dialog = RemoteSelectDialog(fragment.requireContext())
                dialog.callback = fragment
                OverlayView.show(dialog, parent, true, null, 4)
            }
            22 -> {
                // Start-up is done (p: whether the last remote was restored): the remote picker first
                // while no remote was restored, else where the start state starts (stateStart).
                val activity = target as RootActivity
                // Only p exactly equal to true counts as restored; false, null or any other value
                // leads to the remote picker. Example: p true, state SMART and no saved names give
                // SearchActivityNew.
                val next = if (p != true) RemoteSelectActivity::class.java else stateStart()
                // Both steps are posted to the UI thread, so this kind can run from any thread.
                // Finishing right after starting keeps back from returning to the root screen.
                activity.runOnUiThread {
                    activity.startActivity(Intent(activity, next))
                    activity.finish()
                }
            }
            16 -> {
                // The IR input screen's missing-input dialog: learn more opens on the dongle's page.
                val activity = target as android.app.Activity
                activity.startActivity(android.content.Intent(activity, com.bravovik.remoteforrca.learnmore.LearnMoreActivityNew::class.java)
                    .putExtra("first_state", states.InputType.INPUT))
            }
            9 -> {
                // The track preview's play/pause button: tag 3 means it shows pause, so the track
                // is playing and pauses; otherwise it plays on. The list row follows.
                val view = target as TrackPreviewView
                // A null callback ends the action, and a callback of another type makes the cast
                // throw.
                val controller = view.callback as PlayerController? ?: return
                // The open dialog's binding must be a BottomChoiceBinding or null. Without a list,
                // playback still toggles but no row changes.
                val list = (controller.getOpenDialog()?.binding as BottomChoiceBinding?)?.recyclerView
                // The tag is compared with the Int 3 by equals, so a tag of another type, such as
                // the String "3", takes the play branch.
                if (view.binding.playButton.tag == 3) {
                    controller.playerActive = false
                    // Every pending callback and message on the controller's handler is removed
                    // before pausing, so nothing queued there runs afterwards.
                    controller.handler.removeCallbacksAndMessages(null)
                    controller.mediaPlayer?.pause()
                    controller.showPlayButton()
                    if (list != null) controller.adapter.adapter.resumePlayingItem(list)
                } else {
                    controller.startPlayback()
                    view.showPauseIcon()
                    if (list != null) controller.adapter.adapter.pausePlayingItem(list)
                }
            }
            23 -> {
                // The touch pad's "?": its instruction pages show over the pad (the top bar's
                // presenter takes them away again).
                val fragment = target as app.ui.TouchPadFragment
                val layout = fragment.binding?.getLayout() ?: return
                // An instruction view that is already present stops a second set of pages being
                // added.
                if (fragment.findInstructionView() != null) return
                val pages = app.dispatch2.InstructionalPresentationView(layout.context)
                pages.tag = "InstructionalPresentationView"
                // LayoutParams(-1, -1) means MATCH_PARENT for both width and height, so the pages
                // cover the whole layout.
                layout.addView(pages, androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1, -1))
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
