/*
 * Shows the last used remote. It binds the layout by hand, then posts setup work to the host
 * activity's root view and loads the remote image saved in preferences with Glide. The image
 * target is given a RemoteLayoutAction that, once it has a scale and key XML, adds one clickable
 * view per key. Each of those views uses the click listener of keyTouchHandler, which wraps a
 * RemoteButtonClickHandler that launches a coroutine. binding exists only between onCreateView and
 * onDestroyView, so every use checks it for null first.
 */
package app.remote2

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.common.api.internal.a_2
import com.bravovik.remoteforrca.R
import ui.actions.ActionDispatcher
import app.navigation.AdActivity
import app.bindings.RemoteListBinding
import app.dispatch.DispatchRunnable
import extensions.FragmentExtensions
import keys.StreamHolder
import prefs.PreferencesStore
import remoteselect.RemoteSelectHolder
import app.remote4.RemoteSession
import screen.RemoteScreen
import app.topbar.ui.SettingsListener
import app.remote.RemoteTab
import app.color.ClickAlphaTouchListener

class RemoteControlFragment : Fragment(), RemoteSession, SettingsListener,
    RemoteScreen, app.remote5.RemoteSelectCallback {
    @JvmField
    var remoteName: String? = null


    @JvmField
    var binding: RemoteListBinding? = null
    val viewBinding get() = binding
    /**
     * RemoteLayoutAction reads this holder's clickListener for every key view it adds.
     */
    private val keyTouchHandler = StreamHolder(RemoteButtonClickHandler(this))

    /**
     * Fixed value that getState always returns.
     */
    private val remoteType = RemoteTab.REMOTE
    /**
     * Attached to the change-remote container in onCreateView.
     */
    private val touchListener: View.OnTouchListener =
        ClickAlphaTouchListener(ActionDispatcher(this, 18), 0.0f, 0)


    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Returns silently if the tagged view, its adapter, the current remote or that remote's cached
     * image is missing.
     */
    override fun applySelectedRemoteImage() {
        // 3035 is the tag of the remote select view
        (FragmentExtensions.getHostActivity(this) as AdActivity).getCurrent()?.findViewWithTag<View>(3035)?.let { remote ->
            remote as RemoteSelectHolder
            remote.getRemoteSelectAdapter()?.let {
                // getOrNull makes an out-of-range position, such as -1 or 3 with three remotes,
                // return instead of throwing.
                val selected = it.remotes.getOrNull(remote.getCurrRVPosition()) ?: return
                // Images are keyed by the remote's path.
                val resource = it.images[selected.path] ?: return
                remote.applyRemote(selected, resource)
            }
        }
    }

    /**
     * Shows the Last Used Remote Image:
     */
    fun showLastUsedRemote() {
        // Does nothing once the view is destroyed.
        val b1 = binding ?: return
        val remoteIV = b1.remoteIV as AppCompatImageView
        val remote = b1.btnsContainer as RelativeLayout
        // Clears old key views so that repeated calls do not stack duplicate buttons.
        remote.removeAllViews()
        // RemoteLayoutAction runs this only after it has added every key view.
        val onThumbLoaded = DispatchRunnable(18, this, b1)
        val onKeysLoaded = RemoteLayoutAction(keyTouchHandler, remote, onThumbLoaded, 0)
        val lastUsedImage = (a_2.c() as PreferencesStore).prefs
            .getString("last_used_remote_iv", null)
        // remoteName is updated even when no image is saved, because the image check comes after
        // it.
        remoteName = (a_2.c() as PreferencesStore).getString("last_used_remote_name", null)
        // The image is stored as Base64 text without line wraps; with no saved image the method
        // returns and the key container stays empty.
        val thm: ByteArray = lastUsedImage?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return
        // NONE keeps these decoded bytes out of Glide's disk cache.
        val request = (Glide.with(remoteIV.context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE) as RequestBuilder<Bitmap>).load(thm)
        request.into(RemoteImageTarget(remoteIV, onKeysLoaded))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment framework attaches the returned view.
        val view = inflater.inflate(R.layout.fragment_online_remote, container, false)
        // missingViewId always holds the ID being checked, so the exception names the first
        // missing view. If remote_container is absent, the message names remote_container.
        var missingViewId = R.id.btns_container
        val id = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btns_container)
        if (id != null) {
            missingViewId = R.id.changeRemoteContainer
            val changeRemoteContainer =
                ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.changeRemoteContainer)
            if (changeRemoteContainer != null) {
                missingViewId = R.id.remote_container
                val remoteContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.remote_container)
                if (remoteContainer != null) {
                    missingViewId = R.id.remoteIV
                    val remoteIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.remoteIV)
                    if (remoteIV != null) {
                        missingViewId = R.id.scroll_view
                        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view)
                        if (scrollView != null) {
                            // The root view is cast to ConstraintLayout, so the layout's root must
                            // be one.
                            binding = RemoteListBinding(
                                view as ConstraintLayout,
                                id,
                                changeRemoteContainer,
                                remoteContainer,
                                remoteIV,
                                scrollView
                            )
                            changeRemoteContainer.setOnTouchListener(touchListener)
                            // The binding has just been set, so the !! cannot fail here.
                            return binding!!.getRootLayout()
                        }
                    }
                }
            }
        }
        val missingId: String = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed views, and later calls to showLastUsedRemote return early.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showLastUsedRemote = ApplySelectedRemoteImageRunnable(this, 0)
        // Stops if the host has no root view or the fragment has no context.
        val current = (FragmentExtensions.getHostActivity(this) as AdActivity).getRoot() ?: return
        val context = context ?: return
        // post queues the work on the root view's message queue, so it runs after onViewCreated
        // returns rather than inside it.
        current.post(androidx.work.impl.c_2(this, current, context, showLastUsedRemote, 3))
    }


    override fun getState(): RemoteTab {
        return remoteType
    }

    /**
     * Always ready.
     */
    override fun isReady(): Boolean {
        return true
    }

    /**
     * Always active.
     */
    override fun isActive(): Boolean {
        return true
    }

    /**
     * Intentionally empty; refresh has no effect here.
     */
    override fun refresh() {
    }

    override fun dispose() {
        // Delegates closing to FragmentExtensions.finish.
        FragmentExtensions.finish(this)
    }

}
