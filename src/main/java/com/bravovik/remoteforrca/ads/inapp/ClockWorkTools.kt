/*
 * Process-wide static state; reading clockWorkEntries before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.bravovik.remoteforrca.ads.inapp

import java.util.ArrayList

class ClockWorkTools {

    companion object {
        var lastConnectedSSID: ByteArray? = null
        lateinit var clockWorkEntries: ArrayList<ClockWorkEntry>
    }
}
