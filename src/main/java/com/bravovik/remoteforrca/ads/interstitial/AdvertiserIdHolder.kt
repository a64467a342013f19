/*
 * Companion holds a lateinit AdvertiserIdObj reference that throws if read before assignment.
 */
package com.bravovik.remoteforrca.ads.interstitial

class AdvertiserIdHolder(advertiserIdArr: ByteArray) {
    companion object {
        lateinit var advertiserId: AdvertiserIdObj
    }
}
