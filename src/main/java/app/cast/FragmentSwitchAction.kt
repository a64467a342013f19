/*
 * Runs as the completion of the top-bar slide scheduled by CastSelectionFragment.onResume, showing
 * an ad and then opening the next cast screen. Kind 0 replaces the current fragment with
 * CastMediaPreviewFragment, passing the assets under media_assets; any other kind opens
 * SlideshowSettingsFragment with them under slideshow_assets. Both paths follow the same steps:
 * stop if the fragment has no activity, proceed only when the activity implements
 * RemoteActivityListener, pick slide animations mirrored for right-to-left layouts, and commit a
 * replace tagged curr_frag onto a named back stack entry.
 */
package app.cast

import android.os.Bundle
import app.media.preview.CastMediaPreviewFragment
import app.navigation.AdActivity
import app.remote4.RemoteActivityListener
import app.slideshow.settings.SlideshowSettingsFragment
import com.bravovik.remoteforrca.R
import kotlin.jvm.internal.Lambda

/**
 * assets goes into a Bundle with putSerializable, so every element must also be Serializable for
 * the bundle to be saved.
 */
class FragmentSwitchAction(
    val fragment: CastSelectionFragment,
    val assets: ArrayList<*>,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {

    fun switchFragment() {
        when (kind) {
            0 -> {
                // getActivity is null once the fragment is detached, for example if the slide ends
                // after the user left; then nothing happens.
                val activity = fragment.getActivity() ?: return
                val contextFragment = fragment.getActivity()
                // as? yields null for a host that does not implement RemoteActivityListener, so
                // didOpen is false and no transaction runs; a listener that is not an AdActivity
                // throws at the cast below.
                val remoteActivityListener = contextFragment as? RemoteActivityListener
                val didOpen = remoteActivityListener?.let {
                    val adActivity = it as AdActivity
                    AdActivity.isDisplayed = false
                    adActivity.showAd()
                    // let returns true here, so the != null test is true exactly when the listener
                    // cast succeeded.
                    true
                } != null

                if (didOpen) {
                    val castMediaPreviewFragment = CastMediaPreviewFragment::class.java
                    val mediaAssets = assets
                    val bundle = Bundle()
                    bundle.putSerializable("media_assets", mediaAssets)
                    val media_assets = bundle
                    // 1 is View.LAYOUT_DIRECTION_RTL, so isRTL is true for right-to-left locales.
                    val isRTL = activity.getResources().getConfiguration().getLayoutDirection() == 1
                    // In left-to-right, the new screen enters from the right while this one exits
                    // left, and Back reverses that; right-to-left mirrors every direction.
                    val currentFragmentTransition = if (isRTL) {
                        R.anim.fragment_switch_exit_to_right
                    } else {
                        R.anim.fragment_switch_exit_to_left
                    }
                    val replacedFragmentTransition = if (isRTL) {
                        R.anim.fragment_switch_enter_from_left
                    } else {
                        R.anim.fragment_switch_enter_from_right
                    }
                    val currentFragmentReapperance = if (isRTL) {
                        R.anim.fragment_switch_exit_to_left
                    } else {
                        R.anim.fragment_switch_exit_to_right
                    }
                    val replacedFragmentReapperance = if (isRTL) {
                        R.anim.fragment_switch_enter_from_right
                    } else {
                        R.anim.fragment_switch_enter_from_left
                    }
                    val backStack = "media_cast_fragment"
                    val commitable = activity.getSupportFragmentManager().beginTransaction()
                    // Arguments are enter, exit, popEnter, popExit, and they apply only to
                    // operations added after this call, so it must come before replace.
                    commitable.setCustomAnimations(
                        replacedFragmentTransition,
                        currentFragmentTransition,
                        replacedFragmentReapperance,
                        currentFragmentReapperance
                    )
                    // The fragment manager instantiates the class and sets the bundle as its
                    // arguments; both kinds share the curr_frag tag, so a lookup by tag finds
                    // whichever screen was added last.
                    commitable.replace(
                        R.id.fragmentContainerView,
                        castMediaPreviewFragment,
                        media_assets,
                        "curr_frag"
                    )
                    // The named entry makes Back return to the cast selection screen and lets
                    // popBackStack target it by name.
                    commitable.addToBackStack(backStack)
                    // commit runs asynchronously and throws IllegalStateException if the activity
                    // has already saved its state.
                    commitable.commit()
                }
            }

            else -> {
                val activity = fragment.getActivity() ?: return
                val contextFragment = fragment.getActivity()
                val remoteActivityListener = contextFragment as? RemoteActivityListener
                val didOpen = remoteActivityListener?.let {
                    val adActivity = it as AdActivity
                    AdActivity.isDisplayed = false
                    adActivity.showAd()
                    true
                } != null

                if (didOpen) {
                    // Same steps as kind 0, only the target class, bundle key and back stack name
                    // differ.
                    val castMediaPreviewFragment = SlideshowSettingsFragment::class.java
                    val mediaAssets = assets
                    val bundle = Bundle()
                    bundle.putSerializable("slideshow_assets", mediaAssets)
                    val media_assets = bundle
                    val isRTL = activity.getResources().getConfiguration().getLayoutDirection() == 1
                    val currentFragmentTransition = if (isRTL) {
                        R.anim.fragment_switch_exit_to_right
                    } else {
                        R.anim.fragment_switch_exit_to_left
                    }
                    val replacedFragmentTransition = if (isRTL) {
                        R.anim.fragment_switch_enter_from_left
                    } else {
                        R.anim.fragment_switch_enter_from_right
                    }
                    val currentFragmentReapperance = if (isRTL) {
                        R.anim.fragment_switch_exit_to_left
                    } else {
                        R.anim.fragment_switch_exit_to_right
                    }
                    val replacedFragmentReapperance = if (isRTL) {
                        R.anim.fragment_switch_enter_from_right
                    } else {
                        R.anim.fragment_switch_enter_from_left
                    }
                    val backStack = "slideshow_settings_fragment"
                    val commitable = activity.getSupportFragmentManager().beginTransaction()
                    commitable.setCustomAnimations(
                        replacedFragmentTransition,
                        currentFragmentTransition,
                        replacedFragmentReapperance,
                        currentFragmentReapperance
                    )
                    commitable.replace(
                        R.id.fragmentContainerView,
                        castMediaPreviewFragment,
                        media_assets,
                        "curr_frag"
                    )
                    commitable.addToBackStack(backStack)
                    commitable.commit()
                }
            }
        }
    }

    /**
     * Called when the slide's completion fires; all the work is in switchFragment.
     */
    override fun invoke() {
        switchFragment()
    }
}
