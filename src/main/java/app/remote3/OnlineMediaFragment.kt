/*
 * Media remote screen that implements RemoteSession. onCreateView inflates OnlineMediaBinding,
 * keeps it in binding and attaches touch listeners that call back into this fragment. A d-pad
 * press goes through highlightView, which records the view in selectedView and its tag in
 * pressedTags; the listener turns the release into sendDirection, which launches
 * PlaybackActionSender on the main dispatcher. Both refresh and onResume post DispatchRunnable
 * with code 14 to navigationContainer. binding and selectedView are cleared in onDestroyView, so
 * every user of binding checks it for null.
 */
package app.remote3

import ui.actions.ActionDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import anim.AnimUtils
import app.bindings.OnlineMediaBinding
import app.dispatch.DispatchRunnable
import app.remote.RemoteTab
import app.remote4.RemoteSession
import com.bravovik.remoteforrca.App
import command.PlaybackAction
import command.RemoteConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.color.OutlineTouchListener
import touch.TouchEffect
import java.util.ArrayList

class OnlineMediaFragment : Fragment(), RemoteSession {

    /**
     * Non-null only between onCreateView and onDestroyView; the d-pad and volume listeners return
     * false while it is null.
     */
    var binding: OnlineMediaBinding? = null


    override fun getState(): RemoteTab =
        RemoteTab.MEDIA

    override fun isReady(): Boolean =
        false

    override fun isActive(): Boolean =
        true

    var selectedView: View? = null
    /**
     * centerX and centerY are the split point the d-pad listener uses to choose a quadrant; both
     * start at 0.
     */
    var centerX: Float = 0.toFloat()
    var centerY: Float = 0.toFloat()

    override fun refresh() {
        binding?.run {
            val runnable = DispatchRunnable(14, this@OnlineMediaFragment, this)
            navigationContainer.post(runnable)
        }
    }

    fun highlightView(view: AppCompatImageView) {
        selectedView = view
        // Alpha is set to 0 first, so the 50 ms fadeIn starts the highlight from fully
        // transparent.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        // The tag must be a String or the cast throws; the d-pad listener removes the same tag on
        // release.
        pressedTags.add(view.tag as String)
        AnimUtils.fadeIn(view, 50L, DispatchRunnable(15, this, view), 12)
    }

    /**
     * Starts true, so the first press on play/pause sends PLAY and switches the icon to pause.
     */
    var isPlaying = true

    val pressedTags = ArrayList<String>()

    /**
     * The mode number picks the RemoteTouchListener branch: 0 is the d-pad, 1 is play/pause
     * (wrapped in vcrListener), and 2 falls to the volume branch.
     */
    val dpadListener = RemoteTouchListener(this, 0)
    val volumeListener = OutlineTouchListener(ActionDispatcher(this@OnlineMediaFragment, 15), null, 2)
    val vcrListener = OutlineTouchListener(null, RemoteTouchListener(this, 1), 1)
    val playListener = RemoteTouchListener(this, 2)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = OnlineMediaBinding.inflate(inflater, container, false)
        binding = b

        // Apply Listeners
        with(b) {
            navigationContainer.setOnTouchListener(dpadListener)
            vcrPlayContainer.setOnTouchListener(vcrListener)
            selectButton.setOnTouchListener(volumeListener)
            vcrEndContainer.setOnTouchListener(volumeListener)
            vcrStartContainer.setOnTouchListener(volumeListener)
            vcrRewindContainer.setOnTouchListener(volumeListener)
            vcrFastForwardContainer.setOnTouchListener(volumeListener)
            backContainer.setOnTouchListener(volumeListener)
            homeContainer.setOnTouchListener(volumeListener)
            // The volume control only gets a listener when App.analytics is a RemoteConnection;
            // otherwise it is INVISIBLE but still takes up its layout space.
            val cc = App.analytics as? RemoteConnection
            b.volumeContainer.apply {
                if (cc != null) {
                    setOnTouchListener(playListener)
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectedView = null
        // After this, refresh, onResume and the listeners find a null binding and skip their view
        // work.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            val runnable = DispatchRunnable(14, this@OnlineMediaFragment, this)
            navigationContainer.post(runnable)
        }

        // Casts App.settings to PrefsStore; any other settings type throws ClassCastException
        // here.
        val isTablet = (App.settings as app.prefs.PrefsStore).prefs.getBoolean("is_tablet", false)
        if (isTablet) {
            val orientation = resources.configuration.orientation
        }
    }


    override fun dispose() {
        AnimUtils.releaseFragment(this)
    }


    fun sendDirection(pa: PlaybackAction) {
        // Each call starts its own coroutine in the lifecycle scope, which is cancelled when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = PlaybackActionSender(this, pa))
    }

    fun handleButtonTouch(event: MotionEvent, view: AppCompatImageView, keyCode: PlaybackAction) {
        // Only DOWN and UP have an effect: DOWN shows the pressed look, and UP clears it and sends
        // keyCode once; other actions such as MOVE change nothing.
        if (event.action == MotionEvent.ACTION_DOWN) {
            TouchEffect.applyPressed(view)
        } else if (event.action == MotionEvent.ACTION_UP) {
            TouchEffect.clearPressed(view)
            sendDirection(keyCode)
        }
    }


}
