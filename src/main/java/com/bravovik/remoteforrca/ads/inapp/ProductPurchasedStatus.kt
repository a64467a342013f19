/*
 * The three outcomes of a purchase check: purchased, not purchased, or fetch failure.
 */
package com.bravovik.remoteforrca.ads.inapp

enum class ProductPurchasedStatus {
    PURCHASED,
    DIDNT_PURCHASED,
    FAILED_TO_FETCH
}
