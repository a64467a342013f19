/*
 * Dispatches touch events by kind to a volume-key repeater, the app-selection search box, three
 * remote screens that split one volume control into halves, a search activity's refresh icon, a
 * draggable bank card, and, for any other kind, a (View, MotionEvent) -> Boolean lambda. The
 * returned value is the listener's consumed flag: the repeater and search branches return false
 * and leave the event to the view, the search activity branch passes on its own listener's answer,
 * and the other branches decide for themselves.
 */
package app.clicks

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.TextUtilsCompat
import androidx.lifecycle.lifecycleScope
import app.display.ScreenMetrics
import app.listitem.ExternalTvFragment
import app.media.preview.CastMediaPreviewFragment
import app.playback.PlaybackAction
import app.slideshow.CastSlideshowFragment
import app.strip.bank.StripBankView
import app.ui.appselection.AppSelectionFragment
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.search.SearchActivityNew
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * target must match the type that the chosen kind casts to; any other type throws
 * ClassCastException.
 */
class TouchHandler(val target: Any, val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val b = target as VolumeKeyRepeater
                if (event.action == MotionEvent.ACTION_UP) {
                    val curTime = System.currentTimeMillis()
                    // A release 0 to 300 ms after the previous one keeps pressed set before
                    // repeat() runs; a longer gap, or a negative one from a clock that moved back,
                    // clears it first. With lastTime 1000, a release at 1250 keeps pressed and one
                    // at 1400 clears it.
                    if (curTime - b.lastTime !in 0L..300L) {
                        b.pressed = false
                    }
                    b.repeat()
                    b.pressed = true
                    b.lastTime = System.currentTimeMillis()
                }
                false
            }
            1 -> {
                val b = target as AppSelectionFragment
                // Search opens only on release and only when it is neither active nor
                // mid-transition; closeSearch then runs in the fragment's lifecycle scope, so it
                // is cancelled along with that lifecycle.
                if (event.action == MotionEvent.ACTION_UP && !b.searchActive && !b.transitioning) {
                    b.openSearch()
                    b.lifecycleScope.launch { b.closeSearch() }
                }
                false
            }
            2 -> {
                val b = target as CastMediaPreviewFragment
                val binding = b.binding
                if (binding != null) {
                    // Left and right halves swap in right-to-left layouts
                    val midX = 0.5 * v.measuredWidth
                    val volDownBg = binding.volDownIV
                    val volUpBg = binding.volUpIv
                    if (event.x < midX) {
                        // getLayoutDirectionFromLocale returns 0 for left-to-right, so any nonzero
                        // value means right-to-left. On a 400 px wide view, a touch at x 120 is
                        // left of midX 200 and sends VOLDOWN in LTR but VOLUP in RTL.
                        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0) b.handleTouch(event, volUpBg, PlaybackAction.VOLUP)
                        else b.handleTouch(event, volDownBg, PlaybackAction.VOLDOWN)
                    } else {
                        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0) b.handleTouch(event, volDownBg, PlaybackAction.VOLDOWN)
                        else b.handleTouch(event, volUpBg, PlaybackAction.VOLUP)
                    }
                    // Once a half has been handled the event is consumed; without a binding it is
                    // left unconsumed.
                    true
                } else false
            }
            3 -> {
                val b = target as CastSlideshowFragment
                val binding = b.binding
                if (binding != null) {
                    // Same half split as kind 2, routed to onTouchButton.
                    val midX = 0.5 * v.measuredWidth
                    val volDownBg = binding.volDownIV
                    val volUpBg = binding.volUpIv
                    if (event.x < midX) {
                        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0) b.onTouchButton(event, volUpBg, PlaybackAction.VOLUP)
                        else b.onTouchButton(event, volDownBg, PlaybackAction.VOLDOWN)
                    } else {
                        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0) b.onTouchButton(event, volDownBg, PlaybackAction.VOLDOWN)
                        else b.onTouchButton(event, volUpBg, PlaybackAction.VOLUP)
                    }
                    true
                } else false
            }
            4 -> {
                val b = target as ExternalTvFragment
                val binding = b.binding
                if (binding != null) {
                    val midX = 0.5 * v.measuredWidth
                    val volDownBg = binding.volDownIV
                    // Here the buttons are told apart by string resource ids instead of
                    // PlaybackAction values, and the event is consumed whether or not the binding
                    // exists.
                    val volUpBg = binding.volUpIV
                    if (event.x < midX) {
                        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0) b.onButtonTouch(R.string.btn_tv_volume_up, event, volUpBg)
                        else b.onButtonTouch(R.string.btn_tv_volume_down, event, volDownBg)
                    } else {
                        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0) b.onButtonTouch(R.string.btn_tv_volume_down, event, volDownBg)
                        else b.onButtonTouch(R.string.btn_tv_volume_up, event, volUpBg)
                    }
                    true
                } else true
            }
            5 -> {
                val b = target as SearchActivityNew
                // Forwards the event to the activity's own touch listener as if it had landed on
                // the refresh icon.
                b.touchListener.onTouch(b.binding.refreshIV, event)
            }
            6 -> {
                val b = target as StripBankView
                // A bank view without a ConstraintLayout parent consumes the event and does
                // nothing else.
                val card = b.parent as? ConstraintLayout ?: return true
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val params = card.layoutParams as ConstraintLayout.LayoutParams
                        val yPos = event.rawY.toInt()
                        // The card's top follows the finger: rawY 900 with selectedIndex 150 gives
                        // topMargin 750.
                        params.topMargin = yPos - b.selectedIndex
                        card.layoutParams = params
                    }
                    MotionEvent.ACTION_UP -> {
                        // Released in the upper part of the screen: animate back, else maximize
                        val location = IntArray(2)
                        card.getLocationOnScreen(location)
                        val yPos = location[1].toFloat()
                        val ratio = yPos / ScreenMetrics.screenHeight()
                        // A card top at 1000 px on a 2000 px screen gives ratio 0.5 and is
                        // animated back; at 1300 px the ratio is 0.65 and the card is maximized.
                        if (ratio < 0.6) {
                            val parent = card.parent as ConstraintLayout
                            com.bumptech.glide.f_2.f(card, 3, 3, parent, 3, b.selectedIndex, 200L, null, 192)
                        } else {
                            b.maximize()
                        }
                    }
                }
                // Consuming every event, down included, is what keeps the later move and up events
                // of the drag coming to this listener.
                true
            }
            else -> {
                // At runtime the cast only checks for a two-argument function, so wrong parameter
                // types fail at invoke, not here.
                @Suppress("UNCHECKED_CAST")
                val b = target as (View, MotionEvent) -> Boolean
                b.invoke(v, event)
            }
        }
    }
}
