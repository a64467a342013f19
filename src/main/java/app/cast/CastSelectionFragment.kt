/*
 * Shows the cast screen's three source choices and turns a finished pick into the next screen.
 * onCreateView checks that every required child view exists, builds the binding, shows each red
 * dot from preferences and attaches the touch listeners that launch pickers. Picker results come
 * back through three activity-result launchers. onResume then clears pickerBusy, acts on at most
 * one pending value by sliding the top bar in and switching screens, or slides the bar out when
 * nothing is pending. The RemoteSession methods report a fixed CAST state and mostly constant
 * answers.
 */
package app.cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.bindings.RoundViewsBinding
import app.color.ClickAlphaTouchListener
import app.dispatch2.ActionDispatcher
import app.navigation.AdActivity
import app.prefs.PrefsStore
import app.remote.RemoteTab
import app.remote.core.DocumentAsset
import app.remote4.RemoteSession
import app.util.AnimUtils
import com.airbnb.lottie.LottieAnimationView
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.addtomodulesssss.views.RoundView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import overlay.CompletionRunnable

class CastSelectionFragment : Fragment(), RemoteSession {

    companion object {
        @JvmField
        public val DEFAULT_FLAG: Int = 0
    }

    /**
     * Non-null only from a successful onCreateView until onDestroyView, which drops it so the
     * destroyed view tree is not kept.
     */
    var binding: RoundViewsBinding? = null

    /**
     * onResume checks the three pending fields in order (file list, selection, assets) and acts on
     * only the first non-null one, clearing it; any others stay for a later resume.
     */
    var pendingFileList: DocumentAsset? = null
    var pendingSelection: ArrayList<*>? = null
    var pendingAssets: ArrayList<*>? = null
    /**
     * Set by CastPickerClickListener before each launch and cleared in onResume, so only one
     * picker can be open at a time.
     */
    var pickerBusy: Boolean = false

    val tab: RemoteTab = RemoteTab.CAST

    override fun getState(): RemoteTab {
        return tab
    }

    /**
     * Activity-result launchers must be registered before the fragment is created, so they are
     * field initializers. This one feeds callback kind 0 and is launched by the gallery button.
     */
    val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickerResultCallback(this, 0))

    /**
     * Feeds callback kind 1; launched by the slideshow button.
     */
    val galleryPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickerResultCallback(this, 1))

    /**
     * Feeds callback kind 2; launched by the files button.
     */
    val slideshowPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickerResultCallback(this, 2))

    /**
     * Built once per fragment instance, so each onCreateView reattaches the same listeners to the
     * new views.
     */
    val filesTouchListener = ClickAlphaTouchListener(CastPickerClickListener(this, 0))
    val slideshowTouchListener = ClickAlphaTouchListener(CastPickerClickListener(this, 2))
    val galleryTouchListener = ClickAlphaTouchListener(CastPickerClickListener(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_cast_selection, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.container_types_view
        // Before each lookup missingId is set to the id about to be checked, so when any check
        // fails, control falls through to the end and the exception names exactly that view.
        // Texts, icons and the Lottie view are only checked for presence; the binding keeps the
        // root, the three containers and the three red dots.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container_types_view) != null) {
            missingId = R.id.files_container_view
            val files_container_viewId = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.files_container_view)
            if (files_container_viewId != null) {
                missingId = R.id.files_description_tv
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.files_description_tv) != null) {
                    missingId = R.id.files_icon
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.files_icon) != null) {
                        missingId = R.id.files_red_dot
                        val files_red_dotId = ViewBindings.findChildViewById<RoundView>(view, R.id.files_red_dot)
                        if (files_red_dotId != null) {
                            missingId = R.id.files_title_tv
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.files_title_tv) != null) {
                                missingId = R.id.gallery_container_view
                                val gallery_container_viewId = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.gallery_container_view)
                                if (gallery_container_viewId != null) {
                                    missingId = R.id.gallery_description_tv
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.gallery_description_tv) != null) {
                                        missingId = R.id.gallery_red_dot
                                        val gallery_red_dotId = ViewBindings.findChildViewById<RoundView>(view, R.id.gallery_red_dot)
                                        if (gallery_red_dotId != null) {
                                            missingId = R.id.gallery_title_tv
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.gallery_title_tv) != null) {
                                                missingId = R.id.photos_icon
                                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.photos_icon) != null) {
                                                    missingId = R.id.slideshow_container_view
                                                    val slideshow_container_viewId = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.slideshow_container_view)
                                                    if (slideshow_container_viewId != null) {
                                                        missingId = R.id.slideshow_explanation_tv
                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.slideshow_explanation_tv) != null) {
                                                            missingId = R.id.slideshow_iv
                                                            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.slideshow_iv) != null) {
                                                                missingId = R.id.slideshow_red_dot
                                                                val slideshow_red_dotId = ViewBindings.findChildViewById<RoundView>(view, R.id.slideshow_red_dot)
                                                                if (slideshow_red_dotId != null) {
                                                                    missingId = R.id.slideshow_title_tv
                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.slideshow_title_tv) != null) {
                                                                        // The layout's root must be a ConstraintLayout or
                                                                        // this cast throws.
                                                                        val roundViewsBinding = RoundViewsBinding(view as ConstraintLayout, files_container_viewId, files_red_dotId, gallery_container_viewId, gallery_red_dotId, slideshow_container_viewId, slideshow_red_dotId, )
                                                                        binding = roundViewsBinding
                                                                        // Each preference defaults to true, so a dot shows
                                                                        // until its button is first tapped; GONE also
                                                                        // removes the dot from layout.
                                                                        gallery_red_dotId.setVisibility(
                                                                            if ((App.settings as PrefsStore).prefs.getBoolean("red_dot_cast_gallery_button", true)) View.VISIBLE
                                                                            else View.GONE
                                                                        )
                                                                        files_red_dotId.setVisibility(
                                                                            if ((App.settings as PrefsStore).prefs.getBoolean("red_dot_cast_file_button", true)) View.VISIBLE
                                                                            else View.GONE
                                                                        )
                                                                        slideshow_red_dotId.setVisibility(
                                                                            if ((App.settings as PrefsStore).prefs.getBoolean("red_dot_cast_slideshow_button", true)) View.VISIBLE
                                                                            else View.GONE
                                                                        )
                                                                        // The containers, not the icons or texts, receive
                                                                        // touches, so a tap anywhere in a card launches its
                                                                        // picker.
                                                                        files_container_viewId.setOnTouchListener(filesTouchListener)
                                                                        gallery_container_viewId.setOnTouchListener(galleryTouchListener)
                                                                        slideshow_container_viewId.setOnTouchListener(slideshowTouchListener)
                                                                        return binding!!.root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, and the throw stops the
        // fragment from showing an incomplete layout.
        val name = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The host must be an AdActivity or the cast throws. When topBar() returns null no slide runs
     * and completion is never called; otherwise the bar slides over 350 ms and completion is
     * wrapped in a CompletionRunnable of kind 2.
     */
    fun setTopBarVisibility(visible: Boolean, completion: () -> Any?) {
        val activity = AnimUtils.adActivityOf(this) as AdActivity
        val topBarView = activity.topBar()
        topBarView?.animateSlide(visible, 350L, CompletionRunnable(completion, 2))
    }

    override fun onResume() {
        super.onResume()
        // Runs when returning from a picker, whether it was completed or cancelled, so the buttons
        // accept taps again.
        pickerBusy = false
        val pendingFileListCopy = pendingFileList
        if (pendingFileListCopy != null) {
            val assets = pendingFileListCopy
            // Slides the top bar in and runs PendingFileAction of kind 0 with the file list as
            // completion.
            setTopBarVisibility(
                true,
                PendingFileAction(0, this, assets)
            )
            // Cleared right after scheduling, not when the action runs, so a later resume does not
            // schedule it twice.
            pendingFileList = null
        } else {
            val pendingSelectionCopy = pendingSelection
            if (pendingSelectionCopy != null) {
                val assets = pendingSelectionCopy
                // Kind 0 opens the media preview screen with these assets once the slide ends.
                setTopBarVisibility(
                    true,
                    FragmentSwitchAction(this, assets, 0)
                )
                pendingSelection = null
            } else {
                val pendingAssetsCopy = pendingAssets
                if (pendingAssetsCopy != null) {
                    val assets = pendingAssetsCopy
                    // Kind 1 opens the slideshow settings screen with these assets once the slide
                    // ends.
                    setTopBarVisibility(
                        true,
                        FragmentSwitchAction(this, assets, 1)
                    )
                    pendingAssets = null
                } else {
                    // Nothing pending: after 250 ms the bar slides out with ActionDispatcher kind
                    // 1 as completion. lifecycleScope cancels the delay if the fragment is
                    // destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(250L)
                        setTopBarVisibility(false, ActionDispatcher(this@CastSelectionFragment, 1))
                    }
                }
            }
        }
    }

    /**
     * Nothing to reload on this screen.
     */
    override fun refresh() {
    }

    /**
     * Always reports active, whatever the lifecycle state.
     */
    override fun isActive(): Boolean {
        return true
    }

    /**
     * Release is delegated entirely to AnimUtils.releaseSession.
     */
    override fun dispose() {
        AnimUtils.releaseSession(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Always reports not ready.
     */
    override fun isReady(): Boolean {
        return false
    }
}
