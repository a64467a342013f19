package app.dialogs

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.bindings.FloatingListBinding
import app.dispatch.DispatchRunnable
import app.progress.PlayerController
import app.slideshow.music.SlideshowMusicTrack
import app.slideshow.settings.SlideshowSettingsFragment
import app.ui.BankLoadAction
import app.ui.TopStripLoadAction
import app.ui.TouchPadFragment
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.topstrip.shared.PlaceholderItem
import com.bravovik.remoteforrca.topstrip.top.TopStripView
import com.bumptech.glide.f_2
import ext.fadeIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import trackpreview.TrackPreviewView

/**
 * INTERIM stand-in for app/dialogs/ActionHandler.kt while that file is left out (issue 11 brings it
 * in and deletes this file). Only these kinds are here, as in that file: 3 a prepared track (its
 * length in seconds) gets the preview player, which then plays it; the touch pad's 7 fills the top
 * strip's slots (onProgress), 8 and 9 take the loaded bank to the bank and to the strip (onResults).
 */
class ActionHandler(val kind: Int, val owner: Any?, val payload: Any?) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        if (kind != 3) throw UnsupportedOperationException("kind $kind")
        onProgress((arg as Number).toInt())
        return Unit
    }

    fun onProgress(seconds: Int) {
        if (kind == 3) {
            val display = owner as PlayerController
            val slot = payload as SlideshowMusicTrack
            val view: TrackPreviewView
            // The preview view is reused when it exists; otherwise it joins the settings screen's
            // root, pinned to the bottom.
            if (display.currentPreview() != null) {
                view = display.currentPreview()!!
            } else {
                val layout = (display.host as SlideshowSettingsFragment?)?.binding?.root
                if (layout == null) {
                    display.finishUpdate()
                    return
                }
                view = TrackPreviewView(layout.context)
                view.setCallback(display)
                view.alpha = 0.0f
                layout.addView(view)
                val margin = view.resources.getDimensionPixelSize(R.dimen.track_preview_bottom_margin)
                f_2.Z(view, 4, view.parent as View, 4, margin)
                f_2.Z(view, 6, view.parent as View, 6, 0)
                f_2.a0(view)
                anim.AnimUtils.fadeIn(view, anim.AnimUtils.DEFAULT_DURATION)
                view.post(DispatchRunnable(10, display, view))
            }
            if (view.alpha == 0.0f || view.visibility == View.GONE) {
                anim.AnimUtils.fadeIn(view, anim.AnimUtils.DEFAULT_DURATION)
            }
            view.setTotalSeconds(seconds)
            view.restartTimer()
            view.binding.titleText.text = slot.displayName
            view.binding.progressBar.progress = 0
            display.finishUpdate()
            return
        }
        val component = owner as TopStripView
        component.maxStripItems = seconds
        TopStripView.configureRecycleView(component, seconds)
        @Suppress("UNCHECKED_CAST")
        val map = payload as HashMap<Int, app.strip.ListItem>
        for (index in 0 until seconds) {
            val listAdapter = component.listAdapter
            listAdapter.items.add(map[index] ?: PlaceholderItem())
            listAdapter.notifyItemChanged(listAdapter.items.size - 1)
        }
        val listView = component.recycleView as RecyclerView
        listView.alpha = 0.0f
        listView.fadeIn()
    }

    fun onResults(map: HashMap<*, *>) {
        val screen = owner as TouchPadFragment
        if (kind == 8) {
            @Suppress("UNCHECKED_CAST")
            val block = BankLoadAction(payload as (Any?) -> Any?, map, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            // The Java coroutine bodies do not take a dispatcher themselves: they start on Main from here.
            screen.lifecycleScope.launch(Dispatchers.Main) { block() }
        } else {
            @Suppress("UNCHECKED_CAST")
            val block = TopStripLoadAction(screen, payload as FloatingListBinding, map, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            screen.lifecycleScope.launch(Dispatchers.Main) { block() }
        }
    }
}
