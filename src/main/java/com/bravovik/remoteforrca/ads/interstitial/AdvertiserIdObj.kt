/*
 * Singleton holding two lateinit fields; reading either before assignment throws.
 */
package com.bravovik.remoteforrca.ads.interstitial

import java.util.HashMap

object AdvertiserIdObj {
    lateinit var hide: ByteArray
    lateinit var map: HashMap<String, String>
}
