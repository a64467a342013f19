/*
 * Opens the document viewer for a picked document when run, after first showing an interstitial.
 * It needs the fragment to be still attached to an activity that is a RemoteActivityListener;
 * otherwise it returns without doing anything. The asset travels to FileCastFragment in the
 * arguments under file_asset.
 */
package app.cast

import android.os.Bundle
import app.cast2.FileCastFragment
import app.navigation.AdActivity
import app.remote.core.DocumentAsset
import app.remote4.RemoteActivityListener
import com.bravovik.remoteforrca.R
import kotlin.jvm.internal.Lambda

/**
 * Runs after the top bar finishes sliding (kind 0): asks for an interstitial and opens the
 * document viewer with the picked document, as FragmentSwitchAction does for media.
 */
class PendingFileAction(val kind: Int, val fragment: CastSelectionFragment, val asset: DocumentAsset) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val activity = fragment.activity ?: return
        val adActivity = activity as? RemoteActivityListener ?: return
        AdActivity.isDisplayed = false
        (adActivity as AdActivity).showAd()
        val args = Bundle()
        args.putSerializable("file_asset", asset)
        // 1 is View.LAYOUT_DIRECTION_RTL; in right-to-left layouts the animations swap sides, so
        // the new screen slides in from the left.
        val rtl = activity.resources.configuration.layoutDirection == 1
        // The last two animations are the pop ones, played when Back undoes this replace through
        // the back-stack entry added below.
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                if (rtl) R.anim.fragment_switch_enter_from_left else R.anim.fragment_switch_enter_from_right,
                if (rtl) R.anim.fragment_switch_exit_to_right else R.anim.fragment_switch_exit_to_left,
                if (rtl) R.anim.fragment_switch_enter_from_right else R.anim.fragment_switch_enter_from_left,
                if (rtl) R.anim.fragment_switch_exit_to_left else R.anim.fragment_switch_exit_to_right
            )
            .replace(R.id.fragmentContainerView, FileCastFragment::class.java, args, "curr_frag")
            .addToBackStack("file_cast_fragment")
            .commit()
    }
}
