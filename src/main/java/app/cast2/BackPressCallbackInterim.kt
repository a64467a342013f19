package app.cast2

import androidx.activity.OnBackPressedCallback
import app.media.preview.CastMediaPreviewFragment

/**
 * INTERIM stand-in for app/cast2/BackPressCallback.java while that file is left out (its kinds 2-6
 * need SlideshowSettingsFragment's music player, ui.Completion, ManualConnectionActivity and
 * RemoteSelectActivity). Whoever brings BackPressCallback.java in deletes this file. Kinds 0 and 1
 * and 2 are as in that file (0 mended: back leaves the document viewer).
 */
class BackPressCallback(@JvmField val target: Any, @JvmField val actionId: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (actionId) {
            0 -> (target as FileCastFragment).closeSelf()
            1 -> {
                val fragment = target as CastMediaPreviewFragment
                if (fragment.currentPlayer?.handleBackPress() ?: true) fragment.closeSelf()
            }
            2 -> {
                // An open music or resolution dialog takes the back press first.
                val fragment = target as app.slideshow.settings.SlideshowSettingsFragment
                val dialog = fragment.musicPlayer.getOpenDialog()
                if (dialog != null) overlay.OverlayView.dismiss(dialog, false, null, 3)
                else fragment.activity?.supportFragmentManager?.popBackStack()
            }
            else -> throw UnsupportedOperationException("kind $actionId")
        }
    }
}
