/*
 * Suspends for one second, then dismisses the fragment's balloon tooltip if one is still set.
 */
package app.slideshow.settings

import kotlinx.coroutines.delay

internal suspend fun SlideshowSettingsFragment.dismissBalloonAfterDelay() {
    delay(1000)
    this.balloon?.dismiss()
}
