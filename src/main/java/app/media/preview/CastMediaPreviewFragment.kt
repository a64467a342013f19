/*
 * Shows a casting preview screen: a list of assets passed in the arguments under "media_assets"
 * and a large preview of the selected one. onCreateView builds the binding by hand and wires the
 * touch handlers. On its first call, onReady fills the adapter and loads the selected asset
 * through loadMedia. loadMedia swaps the current CastController through replacePlayer and fetches
 * a bitmap or drawable with Glide. showPreview then sets the image, resets the container height,
 * rescales and binds the image to the controller on the main thread. Playback buttons send
 * MediaKey commands through the host activity's listener, and binding is null outside the view's
 * lifetime, so most paths check it first.
 */
package app.media.preview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.addtomodulesssss.views.DragHandleView
import com.bravovik.remoteforrca.addtomodulesssss.views.RoundView
import com.bravovik.remoteforrca.cast.castmedia.CastMediaLayoutManager
import com.bravovik.remoteforrca.viewsused.AppToolbarView
import app.cast2.BackPressCallback
import app.keyhandler.CastPlaybackButton
import app.clicks.TouchHandler
import app.dialog.CentralDialogBase
import app.bindings.CastMediaFragmentBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Locale
import app.asset.AssetViewPresenter
import ui.image.CastController
import ui.image.CastMediaListener
import app.image.ImageAssetLoader
import app.image.ImageTarget
import app.remote.core.BaseRemoteFragment
import app.remote.core.MediaAsset
import app.remote.core.PhotoAsset
import app.remote.core.VideoAsset
import app.media.preview.PressTouchListener as ClickAlphaTouchListener
import app.color.animatePress
import app.color.clearAlpha
import app.text.ScreenMetrics as ScrollDelegate
import app.purchase.ButtonStyle
import app.keys.MediaKey
import app.remote4.RemoteActivityListener
import app.media.preview.MediaGridAdapter as AppsAdapter
import app.animation.fadeIn
import app.animation.fadeOut

/**
 * Acts as its own CastMediaListener and CastMediaCallbacks receiver, and the controllers created
 * in loadMedia are given this fragment as their constructor argument.
 */
class CastMediaPreviewFragment : BaseRemoteFragment(), CastMediaListener, CastMediaCallbacks {

    /**
     * Set only at the end of onCreateView and cleared in onDestroyView; the touch lambdas below
     * use binding!! and rely on firing only from views created while it is set.
     */
    var binding: CastMediaFragmentBinding? = null
    /**
     * Asset last passed to loadMedia; showPreview reads it to bind the image, and onDestroyView
     * clears it.
     */
    var mediaAsset: MediaAsset? = null
    var isPaused = false
    /**
     * Controller for the asset on screen; this class assigns it only in replacePlayer.
     */
    @JvmField var currentPlayer: CastController? = null
    /**
     * Parent height of assetContainer captured after the first layout; showPreview writes it back
     * to the container before adjustPreviewScale recomputes the height.
     */
    var containerHeight = 0
    /**
     * Holds the asset list and the selected and previous positions that onReady reads.
     */
    val listAdapter = AppsAdapter(this)
    val backPressedCallback = BackPressCallback(this, 1)

    /**
     * Each playback handler maps its button's touches to one MediaKey; the icon passed is the one
     * dimmed while pressed.
     */
    val ffTouchHandler = ClickAlphaTouchListener({ handleTouch(it, binding!!.volUpIv, MediaKey.forward) })
    val rewTouchHandler = ClickAlphaTouchListener({ handleTouch(it, binding!!.volDownIV, MediaKey.reverse) })
    val playTouchHandler = ClickAlphaTouchListener({ handleTouch(it, binding!!.vcrPlayIV, MediaKey.play) })
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    val mediaPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val addMediaTouchHandler = ClickAlphaTouchListener({
        if (it.action == MotionEvent.ACTION_UP) {
            mediaPickerLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
        }
    })
    val volumeTouchHandler = TouchHandler(this, 2)

    /**
     * Sizes the asset container and zooms the preview; runs from the list container's layout
     * listener and from showPreview.
     */
    fun adjustPreviewScale() {

        val binding = this.binding ?: let {
            // Binding not available, return
            return
        }

        val ivPreview = binding.previewIv
        val withMax = ivPreview.width
        // Height left under the toolbar within the container's parent.
        val heightMax = (binding.assetContainer.parent as View).height - binding.toolbar.height


        // Takes the larger value, so the container is never shorter than the preview is wide: a
        // parent of 1800 and a toolbar of 200 give 1600, which stays 1600 for a 1080 wide preview,
        // while a 1700 wide preview makes it 1700.
        val newContainerHeight = if (heightMax >= withMax) heightMax else withMax
        binding.assetContainer.layoutParams.height = newContainerHeight


        // Zoom in when the fitted image leaves part of the view's width empty, at most 1.2x
        // Before its first layout the view has no size (0 / 0); the grid's layout listener scales it then.
        ivPreview.drawable?.takeIf { ivPreview.width > 0 && ivPreview.height > 0 }?.let {
            // Example: a 1000x500 view showing an 800x800 image compares the image's aspect of 1.0
            // against the view's 2.0.
            val imageAspectRectio = it.intrinsicWidth.toFloat() / it.intrinsicHeight
            // An image wider than the view fills the width, giving ratio 1 and no zoom; otherwise
            // the height is filled and the width is height times aspect, here 500 x 1.0 = 500.
            val fittedWidth = if (imageAspectRectio > ivPreview.width.toFloat() / ivPreview.height)
                ivPreview.width.toFloat()
            else
                ivPreview.height * imageAspectRectio
            val widthRatio = fittedWidth / ivPreview.width
            val normalizedDiff = 1 - widthRatio
            val largestMod = 1.2
            // Continuing the example: ratio 0.5, difference 0.5, scale 0.5 x 1.2 + 1 = 1.6, capped
            // to 1.2 below; an image of aspect 1.8 gives 900, 0.9, 0.1 and 1.12.
            var scaleX = (normalizedDiff * largestMod) + 1
            if (scaleX > largestMod) {
                scaleX = largestMod
            }
            // Applying the same factor to both axes keeps the image's proportions.
            ivPreview.scaleX = scaleX.toFloat()
            ivPreview.scaleY = scaleX.toFloat()
        }
    }

    /**
     * Only DOWN and UP are acted on: DOWN dims the icon, and UP restores it and sends the key,
     * with nothing sent when the host offers no controller.
     */
    fun handleTouch(event: MotionEvent, c: AppCompatImageView, key: MediaKey) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            c.animatePress(0f)
        } else if (event.action == MotionEvent.ACTION_UP) {
            c.clearAlpha()
            val controller = controller ?: return
            controller.sendCommand(CastPlaybackButton(key), ButtonStyle.NORMAL_BUTTON, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The video branch of loadMedia uses this as the parent of a new progress dialog; it is null
     * once the view is destroyed.
     */
    override fun getRootLayout(): ConstraintLayout? {
        return binding?.root
    }

    /**
     * An error reported to this listener closes the screen.
     */
    override fun onError(e: Exception) {
        closeSelf()
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onReady() {
        // Passing the fragment as the lifecycle owner lets the dispatcher drop the callback when
        // the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
        // Defaults the selection to the first item only while none is set; later calls keep the
        // current selection.
        if (listAdapter.selectedPosition == null) {
            listAdapter.selectedPosition = 0
            listAdapter.previousPosition = 0
        }
        // Filling and loading happen only while the adapter is empty, so repeated onReady calls do
        // not reload the asset.
        if (listAdapter.itemCount == 0) {
            getContext()?.let {
                this@CastMediaPreviewFragment.binding?.let { binding ->
                    val arguments = getArguments()
                    val assets = if (arguments != null) {
                        // API 33 added the typed getSerializable; older releases use the
                        // deprecated untyped call with a safe cast, which gives null on a wrong
                        // type.
                        if (Build.VERSION.SDK_INT >= 33) {
                            arguments.getSerializable("media_assets", ArrayList::class.java)
                        } else {
                            arguments.getSerializable("media_assets") as? ArrayList<*>
                        }
                    } else {
                        null
                    }
                    if (assets != null) {
                        // Unchecked cast: the elements are assumed to be MediaAsset, and another
                        // type would fail later where an item is used, not here.
                        listAdapter.updateItems(assets as ArrayList<MediaAsset>)
                        val layoutManager = CastMediaLayoutManager(it, binding)
                        with(binding.rv) {
                            this.layoutManager = layoutManager
                            adapter = listAdapter
                        }
                    }
                }
            }

            val assets = listAdapter.items
            // selectedPosition was set above if it was null, so the !! holds.
            val mediaAsset = assets[listAdapter.selectedPosition!!]
            getContext()?.let { context ->
                loadMedia(context, mediaAsset)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        val rootView = layoutInflater.inflate(R.layout.fragment_cast_media, null, false)

        // Every listed view must exist in the inflated layout
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val addMediaBtn = requireChild<AppCompatTextView>(R.id.add_media_btn)
        val assetContainer = requireChild<ConstraintLayout>(R.id.asset_container)
        val dateTv = requireChild<AppCompatTextView>(R.id.date_tv)
        val dragHandleContainer = requireChild<DragHandleView>(R.id.drag_handle_container)
        // Checked for presence only and not kept in the binding.
        requireChild<RoundView>(R.id.drag_view)
        val gridContainerView = requireChild<ConstraintLayout>(R.id.grid_container_view)
        requireChild<ConstraintLayout>(R.id.image_container)
        requireChild<AppCompatTextView>(R.id.media_tv)
        // Assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = rootView as ConstraintLayout
        val playbackBtnsContainer = requireChild<ConstraintLayout>(R.id.playback_btns_container)
        val playbackFfBtn = requireChild<ConstraintLayout>(R.id.playback_ff_btn)
        val playbackPlayBtn = requireChild<ConstraintLayout>(R.id.playback_play_btn)
        val playbackRewBtn = requireChild<ConstraintLayout>(R.id.playback_rew_btn)
        val previewIv = requireChild<AppCompatImageView>(R.id.preview_iv)
        val rv = requireChild<RecyclerView>(R.id.rv)
        val toolbar = requireChild<AppToolbarView>(R.id.toolbar)
        requireChild<AppCompatTextView>(R.id.toolbar_title)
        val vcrPlayIV = requireChild<AppCompatImageView>(R.id.vcrPlayIV)
        val volDownIV = requireChild<AppCompatImageView>(R.id.volDownIV)
        val volUpIV = requireChild<AppCompatImageView>(R.id.vol_up_iv)
        val volumeContainer = requireChild<RoundView>(R.id.volume_container)
        requireChild<AppCompatTextView>(R.id.volumeLabel)
        // Built by hand from the looked-up views, in the constructor's order.
        val binding = CastMediaFragmentBinding(
            root,
            addMediaBtn,
            assetContainer,
            dateTv,
            dragHandleContainer,
            gridContainerView,
            playbackBtnsContainer,
            playbackFfBtn,
            playbackPlayBtn,
            playbackRewBtn,
            previewIv,
            rv,
            toolbar,
            vcrPlayIV,
            volDownIV,
            volUpIV,
            volumeContainer
        )
        // Navigation click closes the screen, the same exit onError uses.
        toolbar.setNavigationOnClickListener { closeSelf() }
        // Maps drag percentage ranges to heights: 0 to 30 maps to -1, 30 to 50 to half the screen
        // height, and 50 to 100 to three quarters of it, for example 1000 and 1500 on a 2000 pixel
        // screen.
        dragHandleContainer.dragEndPercentageBank = hashMapOf(
            0..30 to -1,
            30..50 to (ScrollDelegate.screenHeight() * 0.5).toInt(),
            50..100 to (ScrollDelegate.screenHeight() * 0.75).toInt()
        )

        volumeContainer.setOnTouchListener(volumeTouchHandler)
        playbackFfBtn.setOnTouchListener(ffTouchHandler)
        playbackRewBtn.setOnTouchListener(rewTouchHandler)
        playbackPlayBtn.setOnTouchListener(playTouchHandler)
        addMediaBtn.setOnTouchListener(addMediaTouchHandler)

        // Deferred with post so the parent has been measured and laid out; reading the height at
        // once would give 0.
        assetContainer.post {
            containerHeight = (binding.assetContainer.parent as View).height
        }

        // Reruns sizing and zoom on every layout change of the list container, including the first
        // layout that gives the preview a size.
        gridContainerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            adjustPreviewScale()
        }

        // Assigned last, so the property never exposes a half-built binding.
        this@CastMediaPreviewFragment.binding = binding
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both lets showPreview and loadMedia work that arrives after the view is gone
        // skip its steps through the null checks.
        mediaAsset = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * Releases the old controller only when the new one has a different class, and if both share a
     * class the old one is replaced without release; with no current controller the classes differ
     * and release is a no-op.
     */
    fun replacePlayer(player: CastController) {
        if (player::class.java != currentPlayer?.run { this::class.java })
            currentPlayer?.release()
        currentPlayer = player
    }

    fun loadMedia(ctx: Context, asset: MediaAsset) {

        // Stored before the branch so showPreview, which can run later from Glide, binds the image
        // to this asset.
        mediaAsset = asset

        // Branches on the mutable property, which Kotlin cannot smart-cast, hence the explicit
        // casts inside.
        when (mediaAsset) {

            /** Photo */
            is PhotoAsset -> {
                val mediaAsset = mediaAsset as PhotoAsset
                val imageLoader = ImageAssetLoader(this)
                replacePlayer(imageLoader)
                // Photos have no playback, so the buttons and the volume control fade out.
                binding?.playbackBtnsContainer?.let { it.fadeOut() }
                binding?.volumeContainer?.let { it.fadeOut() }
                binding?.run {
                    val ivPreview = previewIv
                    val onInfoCallback = { bit: Bitmap? -> showPreview(this@CastMediaPreviewFragment, ivPreview, bit) }
                    val url = mediaAsset.uriString
                    // Decodes bounds only, filling outWidth and outHeight without allocating
                    // pixels.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    var imageWidth: Int = 0
                    var imageHeight: Int = 0
                    try {
                        ivPreview.context.contentResolver.openInputStream(Uri.parse(url))?.use { imageStream ->
                            BitmapFactory.decodeStream(imageStream, null, options)
                            imageWidth = options.outWidth
                            imageHeight = options.outHeight
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                    // Zero dimensions mean the stream could not be opened; showPreview then gets
                    // null, sets no image, but still resets the container and scale.
                    if (imageWidth == 0 || imageHeight == 0) {
                        onInfoCallback(null)
                    } else {
                        // Requests a 1000 pixel high bitmap with the width kept in proportion, so
                        // a 4000x3000 photo gives 1333x1000.
                        Glide.with(ivPreview)
                            .asBitmap().load(url)
                            .override((1000 * (imageWidth.toFloat() / imageHeight)).toInt(), 1000)
                            .into(ImageTarget(onInfoCallback, 0) as com.bumptech.glide.request.target.Target<Bitmap>)

                    }
                }
            }

            /** Video */
            is VideoAsset -> {
                val mediaAsset = mediaAsset as VideoAsset
                val videoPresenter = AssetViewPresenter(this)
                replacePlayer(videoPresenter)
                // Starts in the not-playing state before loading begins.
                videoPresenter.setPlaying(false)
                binding?.playbackBtnsContainer?.let { it.fadeIn(500L) }
                binding?.volumeContainer?.let { it.fadeIn(500L) }
                // Reuses an open progress dialog by changing its text, or creates one over the
                // root layout; no dialog is shown if the view is gone.
                var dialog = getProgressDialog()
                if (dialog != null) {
                    dialog.updateText(R.string.cast_video_media_loading_1)
                } else {
                    val parentView = getRootLayout()
                    if (parentView != null) {
                        dialog = devices.DeviceStore.createProgressDialog(parentView.context, R.string.cast_video_media_loading_1)
                        dialog.show(parentView, true)
                    }
                }
                // The dialog's cancel button stops the load through the presenter.
                dialog?.setUserOnCancelBtnClick {
                    videoPresenter.userCancel()
                }
                // Loads on the IO dispatcher within the fragment's lifecycle scope, so the work is
                // cancelled when the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    videoPresenter.load(ctx, mediaAsset)
                }
                binding?.run {

                    val ivPreview = previewIv
                    val onInfoCallback = { bit: Drawable? -> showPreview(this@CastMediaPreviewFragment, ivPreview, bit) }
                    val url = mediaAsset.uriString
                    // Loads the video's thumbnail into the preview while the presenter loads.
                    Glide.with(ivPreview.context)
                        .load(url)
                        .into(ImageTarget(onInfoCallback, 1) as com.bumptech.glide.request.target.Target<Drawable>)
                }

            }
            else -> throw RuntimeException("What is this state here?!")
        }

        // Formats the date as abbreviated weekday, month and day, and 24-hour time in the default
        // locale; with no date the text view is left as it is.
        asset.date?.let {
            val weekday = "EEE"
            val monthday = "MMM d"
            val time = "HH:mm"
            val pattern = "$weekday, $monthday, $time"
            val locale = Locale.getDefault()
            val dateFormat = SimpleDateFormat(pattern, locale)
            val formattedDate = dateFormat.format(it)
            binding?.let { binding ->
                binding.dateTv?.text = formattedDate
            }
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0

        /** Show the preview */
        @JvmStatic
        fun showPreview(f: CastMediaPreviewFragment, ivPreview: AppCompatImageView, drawable: Any?) {
            if (drawable is Drawable) {
                ivPreview.setImageDrawable(drawable)
            } else if (drawable is Bitmap) {
                ivPreview.setImageBitmap(drawable)
            }
            ivPreview.scaleType = ImageView.ScaleType.CENTER_CROP
            f.binding?.assetContainer?.let { container ->
                container.layoutParams.height = f.containerHeight
                // Assigning the params back triggers a new layout, so the height change takes
                // effect.
                container.layoutParams = container.layoutParams
                f.adjustPreviewScale()
                f.mediaAsset?.let { asset ->
                    f.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                        f.currentPlayer?.bindImage(ivPreview, asset)
                    }
                }
            }
        }
    }

    /** The host's command path; the playback buttons send through it. */
    val controller: RemoteActivityListener?
        get() = hostActivity

    /** Decides whether a done click may close the screen; none means it always may. */
    var guard: DoneGuard? = null

    /**
     * Single-method interface, so a guard can be given as a lambda.
     */
    fun interface DoneGuard {
        fun canProceed(): Boolean
    }

    /**
     * Closes through closeSelf, the same exit the toolbar and onError use.
     */
    fun handleDoneClick() = closeSelf()
}

/**
 * Forwards to attach with the same arguments; handleTouch passes null for onClick.
 */
fun RemoteActivityListener.sendCommand(command: app.keyhandler.RemoteCommand, style: ButtonStyle, onClick: app.actions.ClickAction?) =
    attach(command, style, onClick)
