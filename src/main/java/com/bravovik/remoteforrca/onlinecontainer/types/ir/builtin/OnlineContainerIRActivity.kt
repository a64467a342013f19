/*
 * Runs the IR remote container in portrait unless a pending remote is present. It supplies ad slot
 * 4 and the remote-config keys that bound the delay before the first forced interstitial.
 */
package com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin

import android.content.pm.ActivityInfo
import qa.AdDelayRange
import ya.OnlineContainerActivity

class OnlineContainerIRActivity : OnlineContainerActivity() {

    override fun onResume() {
        super.onResume()
        if (pendingRemote() != null) return
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override val adSlotId: Int = 4

    override val adDelayRange: AdDelayRange
        get() = AdDelayRange("inter_online_container_first_ad_force_min_secs",
            "inter_online_container_first_ad_force_max_secs")
}
