package app.slideshow.settings

import androidx.fragment.app.Fragment
import app.cast2.BackPressCallback

/**
 * INTERIM stand-in for app/slideshow/settings/SlideshowSettingsFragment.kt (issue 9) while that file
 * is left out: the Cast tab's slideshow tile opens it with the picked photos ("slideshow_assets");
 * it shows nothing yet and back leaves it. Whoever brings the real file in deletes this one.
 */
class SlideshowSettingsFragment : Fragment() {
    private val backCallback = BackPressCallback(this, 2)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }
}
