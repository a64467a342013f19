/*
 * Builds a slideshow video from the fragment's arguments, then offers cast playback controls and a
 * way to save the result to the device. onReady reads the SlideshowData argument, opens a progress
 * dialog, clears the temporary output file and starts an EncodeJob on the IO dispatcher, passing
 * it this fragment and the target file. The playback buttons send PlaybackAction values through
 * the host activity as CastPlaybackButton instances. The download button copies videoFile into the
 * public Movies collection. The view binding is the shared state: it is set in onCreateView,
 * cleared in onDestroyView, and the listeners here that touch views read it through null checks.
 */
package app.slideshow

import android.content.ContentValues
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.bindings.VolumeBindingAlt
import app.clicks.ClickHandler
import app.clicks.TouchHandler
import app.color.ClickAlphaTouchListener
import app.keyhandler.CastPlaybackButton
import app.purchase.ButtonStyle
import app.remote.core.BaseRemoteFragment
import app.video.SlideshowSession
import com.bravovik.remoteforrca.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop as w_2
import app.playback.PlaybackAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal class CastSlideshowFragment : BaseRemoteFragment() {

    companion object {
        const val INITIAL_INDEX = 0
        /**
         * Sends the action to the host activity as a CastPlaybackButton with normal style. Nothing
         * is sent while hostActivity is null.
         */
        internal fun sendCommand(fragment: CastSlideshowFragment, action: PlaybackAction) {
            fragment.hostActivity?.attach(
                CastPlaybackButton(action),
                ButtonStyle.NORMAL_BUTTON,
                null
            )
        }

        @JvmStatic
        fun launchCleanup(fragment: CastSlideshowFragment) {
            // This launch is on Main because dismissDialog runs its job directly on the calling
            // thread.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.dismissDialog()
            }
        }
    }

    @JvmField
    var binding: VolumeBindingAlt? = null
    @JvmField
    var videoFile: File? = null
    @JvmField
    var dimAmount = 0f

    @JvmField
    val playbackController = SlideshowSession()

    private val fastForwardTouch = ClickAlphaTouchListener(
        onClickListener = {
            sendCommand(
                fragment = this,
                action = PlaybackAction.FASTFORWARD
            )
        }
    )
    private val rewindTouch = ClickAlphaTouchListener(
        onClickListener = {
            sendCommand(
                fragment = this,
                action = PlaybackAction.REWIND
            )
        }
    )
    private val playPauseTouch = ClickAlphaTouchListener(
        onClickListener = {
            val vcrView = binding?.vcrPlayIv ?: return@ClickAlphaTouchListener
            val isPlaying = vcrView.tag == "99"
            val action = if (isPlaying) PlaybackAction.PAUSE else PlaybackAction.PLAY
            vcrView.tag = if (isPlaying) "66" else "99"
            val iconRes = if (isPlaying) R.drawable.media_vcr_play else R.drawable.media_vcr_pause
            sendCommand(
                fragment = this,
                action = action
            )
            vcrView.glideLoad(iconRes)
        }
    )
    private val downloadTouch = ClickAlphaTouchListener(
        onClickListener = {
            val file = videoFile ?: return@ClickAlphaTouchListener resetDownloadUi()
            it.context?.let { context ->
                val success = try {
                    // From Android Q the file is inserted through MediaStore with RELATIVE_PATH
                    // set to Movies. Older versions copy it straight into the public Movies
                    // directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                        }
                        val resolver = context.contentResolver
                        // insert returns the new row's Uri, or null. With a null Uri the let block
                        // is skipped and nothing is copied.
                        val uri = resolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                        uri?.let {
                            resolver.openOutputStream(it).use { out ->
                                file.inputStream().use { input -> out?.let { input.copyTo(it) } }
                            }
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        val publicDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_MOVIES
                        )
                        val target = File(publicDir, file.name)
                        file.inputStream().use { input ->
                            target.outputStream().use { input.copyTo(it) }
                        }
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                when(success) {
                    true -> {
                        // After a save the button shows the saved text and is disabled, so the
                        // same file cannot be copied again from this screen.
                        binding?.let {
                            it.downloadTv.setText(R.string.saved)
                            it.downloadProgressBar.hide()
                            it.downloadIv.hide()
                            it.downloadContainer.isClickable = false
                            it.downloadContainer.isEnabled = false
                        }
                    }
                    else -> {
                        resetDownloadUi()
                    }
                }
            }
        }
    )
    private val volumeTouch = TouchHandler(this, 3)

    override fun onReady() {
        // Reads the "slideshow_cast_package" argument. The as? cast turns a value of any other
        // type into null.
        val slideshowData = arguments?.let {
            it.getSerializableAppCompat<SlideshowData>("slideshow_cast_package")
        } as? SlideshowData
        // Missing data or an empty item list closes the screen before any dialog opens or encoding
        // starts.
        if (slideshowData == null || slideshowData.items.isNullOrEmpty()) {
            closeSelf()
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            showDialog(
                status = R.string.slideshow_muxing_build_status_1,
                canBeCanceled = true
            )
        }
        val bind = binding ?: return
        context?.let { ctx ->
            val file = File(ctx.filesDir, "cast/slideshow/temp_slideshow_file.mp4")
            // Deleting first keeps a file from an earlier build out of the new output. mkdirs
            // creates cast/slideshow under filesDir when it is missing.
            file.delete()
            file.parentFile?.mkdirs()
            // Encoding runs on the IO dispatcher in lifecycleScope, so it is cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                EncodeJob(
                    slideshowPackage = slideshowData,
                    context = ctx,
                    fragment = this@CastSlideshowFragment,
                    videoFile = file
                ).asyncRun()
            }
        }
        bind.previewIv.apply {
            // Example: 255 * 0.65 is 165.75, which truncates to 165. MULTIPLY with argb(255, 165,
            // 165, 165) scales each colour channel to about 65%, darkening the preview.
            val color = (255 * 0.65f).toInt()
            val matrixColor = Color.argb(255, color, color, color)
            colorFilter = PorterDuffColorFilter(matrixColor, PorterDuff.Mode.MULTIPLY)

            // The first item's uriString supplies the preview image, loaded with a center crop.
            glide(w_2(), slideshowData.items?.first()?.uriString)
        }
        binding?.volumeContainer?.setOnTouchListener(volumeTouch)
        bind.playbackFfBtn.setOnTouchListener(fastForwardTouch)
        bind.playbackRewBtn.setOnTouchListener(rewindTouch)
        bind.playbackPlayBtn.setOnTouchListener(playPauseTouch)
        bind.downloadContainer.setOnTouchListener(downloadTouch)
        bind.toolbar.setNavigationOnClickListener(ClickHandler(this, 12))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout without a parent and stores the binding that onReady and the
        // listeners read.
        return layoutInflater
            .inflate(R.layout.fragment_cast_slideshow, null, false)
            .also {
                binding = VolumeBindingAlt.bind(it)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed before the binding is dropped.
        launchCleanup(this)
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Stopping cancels the playback session. If a progress dialog exists, it switches to
        // showing the generic error text.
        playbackController.cancel()
        this.getProgressDialog()?.showError(Exception(getString(R.string.generic_error)))
    }

    fun onTouchButton(event: MotionEvent, view: AppCompatImageView, action: PlaybackAction) {
        // A press dims the icon. A release restores it and sends the action. Any other event type
        // is ignored.
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.dimImage(0f)
        } else  if (event.action == MotionEvent.ACTION_UP) {
            view.undimImage()
            hostActivity?.attach(
                CastPlaybackButton(action),
                ButtonStyle.NORMAL_BUTTON,
                null
            )
        }
    }

    internal fun resetDownloadUi() {
        // Puts the download button back in its ready state. Unlike a successful save, it leaves
        // the container's clickable and enabled flags unchanged.
        val b = binding ?: return
        b.downloadTv.setText(R.string.download)
        b.downloadProgressBar.hide()
        b.downloadIv.show()
    }

    fun showError(exception: Exception) {
        // Switches to Main before showing the error, so this can be called from a background
        // coroutine.
        lifecycleScope.launch(Dispatchers.Main) {
            showErrors(exception)
        }
    }

    /**
     * Null once the view is destroyed.
     */
    override fun getRootLayout() = binding?.root

    /** The build's progress dialog (status: its first text) over this screen; its cancel stops the build. */
    fun showDialog(status: Int, canBeCanceled: Boolean) {
        anim.AnimUtils.launch(lifecycleScope, null, StatusDialogStarter(this, null), 1)
    }

    fun dismissDialog() {
        // Runs the dismiss job directly on the calling thread, so callers need to be on Main, as
        // launchCleanup ensures.
        DismissDialogJob(this, null, null).invokeSuspend(Unit)
    }

    fun showErrors(exception: Exception) {
        // Runs the error job on the calling thread. showError is the variant that switches to Main
        // first.
        ErrorReportJob(this, exception, null).invokeSuspend(Unit)
    }

    /** The toolbar's close: the build stops with the screen. */
    fun handleCloseClick() = closeSelf()
}

