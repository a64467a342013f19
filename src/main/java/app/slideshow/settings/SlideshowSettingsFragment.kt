/*
 * Runs the slideshow settings screen: it reads the asset list from the fragment arguments, wires
 * touch, seek-bar and navigation listeners, and keeps the create button disabled until a settings
 * state arrives through applySettings. The chosen state and music track live in fields, so
 * onResume can redraw them after the view is rebuilt. The music player is silenced in onStop and
 * released only in onDestroy.
 */
package app.slideshow.settings

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bindings.SlideshowSettingsBinding
import app.cast2.BackPressCallback
import app.clicks.ClickHandler
import app.color.ClickAlphaTouchListener
import app.progress.PlayerController
import app.progress.PlayerHost
import app.slideshow.music.SlideshowMusicTrack
import com.bravovik.remoteforrca.R
import com.skydoves.balloon.Balloon

class SlideshowSettingsFragment : Fragment(), PlayerHost, SettingsListener {

    @JvmField
    var binding: SlideshowSettingsBinding? = null
    var assets: ArrayList<Any>? = null
    var slideshowData: SlideshowMusicTrack? = null
    var balloon: Balloon? = null

    @JvmField
    val musicPlayer = PlayerController(this)
    private val settingsPresenter = SettingsPresenter(this)
    private val backCallback = BackPressCallback(this, 2)
    var settingsState: SlideshowSettingsState? = null
    private val musicTouchListener = ClickAlphaTouchListener(TaggedRunnable(this, 1))
    private val resolutionTouchListener = ClickAlphaTouchListener(TaggedRunnable(this, 2))
    private val createTouchListener = ClickAlphaTouchListener(TaggedRunnable(this, 0))

    val slideshowResolution get() = settingsPresenter
    val dialogTracker get() = musicPlayer

    /** A row of the resolution dialog was chosen. */
    fun onOptionSelected(option: SlideshowSettingsState) = applySettings(option)

    /**
     * Shows the chosen resolution and enables the create button.
     */
    override fun applySettings(state: SlideshowSettingsState) {
        // The state is stored before the binding check, so a choice made while the view is gone is
        // still shown by onResume later.
        settingsState = state
        val b = binding ?: return
        b.resolutionSelectTv.text = state.resolutionLabel
        b.createSlideshowBtn.apply {
            isEnabled = true
            alpha = 1f
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SlideshowSettingsBinding.inflate(inflater, container, false)
        // On API 33 and up the typed getSerializable overload is used, and older versions use the
        // untyped one; in both branches a wrong type yields null through the safe cast.
        val list: ArrayList<Any>? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getSerializable("slideshow_assets", ArrayList::class.java) as? ArrayList<Any>
            else args.getSerializable("slideshow_assets") as? ArrayList<Any>
        }
        // A missing or mismatched list leaves assets untouched, and if it is still null, onResume
        // pops this screen.
        if (list != null) assets = list

        binding!!.apply {
            createSlideshowBtn.setOnTouchListener(createTouchListener)
            resolutionContainerView.setOnTouchListener(resolutionTouchListener)
            musicContainerView.setOnTouchListener(musicTouchListener)
            sculptureIv.setOnTouchListener(ClickAlphaTouchListener(SculptureTouchAction))
            photoDurationSeekBar.setOnSeekBarChangeListener(SeekBarListener(this@SlideshowSettingsFragment, 0))
            // Seconds per photo, 2..30.
            val secondsMin = 2
            val secondsMax = 30
            // The default max of 100 is still in force here, so progress 6 is accepted and stays
            // within the new max of 28 set next.
            photoDurationSeekBar.progress = 6
            // The bar runs 0..28, one step for each second in the labelled range of 2 to 30.
            photoDurationSeekBar.max = secondsMax - secondsMin
            durationMinTv.text =
                "$secondsMin ${root.context.getString(R.string.seconds)}"
            durationMaxTv.text =
                "$secondsMax ${root.context.getString(R.string.seconds)}"

            // nothing chosen yet → the action stays dead until applySettings() flips it on
            createSlideshowBtn.isEnabled = false
            createSlideshowBtn.alpha = 0.5f

            toolbar.setNavigationOnClickListener(ClickHandler(this@SlideshowSettingsFragment, 13))

            if (activity != null) {
                // Registering with the fragment as lifecycle owner ties this callback to the
                // fragment's lifecycle.
                requireActivity().onBackPressedDispatcher.addCallback(this@SlideshowSettingsFragment, backCallback)
                backCallback.isEnabled = true
            }
        }


        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Without assets there is nothing to build a slideshow from, so leave this screen.
        if (assets == null) {
            activity?.supportFragmentManager?.popBackStack()
            return
        }
        println("Here!")
        val data = this.slideshowData
        if (data != null) {
            binding?.musicSelectTv?.text = data.displayName
        }
        data?.let { this.slideshowData = it }
        // Re-applying redraws the resolution label and create button on a freshly inflated
        // binding.
        settingsState?.let { applySettings(it) }
    }

    override fun onStop() {
        super.onStop()
        // The flag is cleared and pending handler work is dropped before playback stops, so queued
        // callbacks cannot act on the stopped player.
        musicPlayer.active = false
        musicPlayer.handler.removeCallbacksAndMessages(null)
        musicPlayer.mediaPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release waits until onDestroy, so the player object survives a stop and start cycle.
        musicPlayer.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, applySettings keeps only the state and skips the views until
        // onCreateView runs again.
        binding = null
    }
}
