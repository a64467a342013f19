/*
 * Data class over two byte arrays; its generated equals compares the arrays by reference, not by
 * content.
 */
package com.bravovik.remoteforrca.ads.interstitial

data class AdvertiserPropObj(val advertiserName: ByteArray, val advertiserOrganization: ByteArray)
