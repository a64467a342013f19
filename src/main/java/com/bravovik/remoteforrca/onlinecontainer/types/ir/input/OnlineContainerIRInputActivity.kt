/*
 * Puts an IR remote behind a command counter that paces the search animation, interstitial ads and
 * the missing-input reminder. `dispatchCommand` counts commands in the shared `RotationState` and
 * picks a prompt every fourth command, or every `maxCommandsWithoutInput` commands once an ad has
 * been seen. The command reaches the base class only while the state is locked. Otherwise only
 * `doNext` is called, with null. `onResume` loads the cadence from remote config and registers the
 * headset receiver; `onPause` undoes the registration.
 */
package com.bravovik.remoteforrca.onlinecontainer.types.ir.input

import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.purchase.ButtonStyle
import remote.RemoteSettings as RemoteConfigManager
import com.google.android.gms.common.api.internal.a_2
import com.bravovik.remoteforrca.ads.interstitial.coordinator.events.EventInterAdCoordinator
import hf.HeadsetHolder
import app.reflect.AppCacheHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qa.AdDelayRange
import app.prefs.PrefsStore
import app.keyhandler.RemoteCommand
import app.orientation.RotationHolder
import app.orientation.RotationHost
import app.orientation.RotationListener
import app.orientation.RotationState
import app.orientation.showInputError
import app.orientation.showMissingInput
import ya.OnlineContainerActivity

class OnlineContainerIRInputActivity : OnlineContainerActivity(), RotationHost {

    private val orientationHelper: RotationHolder = RotationHolder()
    private val interAdHelper: RotationState = RotationState(this)

    override val adSlotId: Int = 5

    override val adDelayRange: AdDelayRange
        get() = AdDelayRange("inter_online_container_first_ad_force_min_secs_input_state",
            "inter_online_container_first_ad_force_max_secs_input_state")

    /**
     * Setting the count to 3 makes the next command count 4, so the every-fourth branch runs again
     * straight away. Because the seen flag is now true, that branch takes the missing-input path
     * when the animation has been seen.
     */
    override fun onInterAdRequested() {
        interAdHelper.commandCount = 3
        (a_2.c() as PrefsStore).putBoolean("input_inter_ad_seen", true)
    }

    override fun onInterAdDismissed() {
        interAdHelper.commandCount = 3
        (a_2.c() as PrefsStore).putBoolean("input_inter_ad_seen", true)
    }

    override fun dispatchCommand(
        command: RemoteCommand,
        style: ButtonStyle,
        doNext: ((Exception?) -> Unit)?
    ) {
        val helper = interAdHelper
        var innerDispatchCommand = false
        if (!helper.locked) {
            helper.commandCount++
            val inputSeen = (a_2.c() as PrefsStore).prefs.getBoolean("input_inter_ad_seen", false)
            val count = helper.commandCount
            val host = helper.host
            // Every fourth command shows the search animation, an inter ad or the input reminder.
            if (count % 4 == 0) {
                if (!(a_2.c() as PrefsStore).prefs.getBoolean("ir_input_search_animation_seen", false)) {
                    if (host != null) {
                        val activity = host as OnlineContainerIRInputActivity
                        // Launched in `lifecycleScope`, so the prompt is dropped if the activity
                        // is destroyed first.
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            activity.showInputError()
                        }
                    }
                } else if (!inputSeen) {
                    if (host != null) {
                        val activity = host as OnlineContainerIRInputActivity
                        val coordinator = activity.interAdCoordinator
                        // Without a coordinator, `onInterAdRequested` is called in place of an ad,
                        // which resets the count and marks the ad as seen.
                        if (coordinator == null) {
                            activity.onInterAdRequested()
                        } else {
                            coordinator.accumulateTime(coordinator.showThreshold - EventInterAdCoordinator.THRESHOLD_MARGIN)
                        }
                    }
                } else if (host != null) {
                    val activity = host as OnlineContainerIRInputActivity
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.showMissingInput()
                    }
                }
            } else if (inputSeen && count % helper.maxCommandsWithoutInput == 0 && host != null) {
                val activity = host as OnlineContainerIRInputActivity
                val coordinator = activity.interAdCoordinator
                if (coordinator == null) {
                    activity.onInterAdRequested()
                } else {
                    coordinator.accumulateTime(coordinator.showThreshold - EventInterAdCoordinator.THRESHOLD_MARGIN)
                }
            }
        } else {
            innerDispatchCommand = true
        }
        if (innerDispatchCommand) {
            // Only a locked state passes the command to the base dispatcher.
            super.dispatchCommand(command, style, doNext)
        } else {
            doNext?.invoke(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rotation listener is created once here and then enabled and disabled with resume and
        // pause.
        orientationHelper.listener = RotationListener(this, orientationHelper)
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun onPause() {
        super.onPause()
        val receiver = HeadsetHolder.receiver()
        // Registration in onResume is guarded by receiverRegistered, so only unregister when
        // onResume registered it.
        if (interAdHelper.receiverRegistered) {
            interAdHelper.receiverRegistered = false
            unregisterReceiver(receiver)
        }
        receiver.listener = null
        HeadsetHolder.receiver().listener = null
        orientationHelper.listener?.disable()
    }

    override fun onResume() {
        super.onResume()
        // With a pending remote, none of the setup below runs, so the receiver stays unregistered.
        if (pendingRemote() != null) return
        val helper = interAdHelper
        // The remote config object is created once and shared through `AppCacheHolder` after that.
        if (AppCacheHolder.remoteConfig == null) {
            AppCacheHolder.remoteConfig = RemoteConfigManager()
            RemoteConfigManager.initialize()
        }
        val remoteConfig = AppCacheHolder.remoteConfig!!
        // The long value is truncated with `toInt()`.
        helper.maxCommandsWithoutInput = remoteConfig.getLong("ads_max_power_without_input").toInt()
        if (!helper.receiverRegistered) {
            helper.receiverRegistered = true
            registerReceiver(HeadsetHolder.receiver(), IntentFilter("android.intent.action.HEADSET_PLUG"))
            HeadsetHolder.receiver().listener = helper.headsetListener
        }
        orientationHelper.listener?.enable()
    }

    override fun isNextPopLegal(): Boolean {
        // Back navigation is allowed only when no dialog is shown.
        return currentDialog() == null
    }
}
