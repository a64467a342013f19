package app.clicks

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.TextUtilsCompat
import app.listitem.ExternalTvFragment
import app.media.preview.CastMediaPreviewFragment
import app.playback.PlaybackAction
import app.slideshow.CastSlideshowFragment
import app.strip.bank.StripBankView
import com.bravovik.remoteforrca.R
import java.util.Locale

/**
 * INTERIM stand-in for app/clicks/TouchHandler.kt while that file is left out (issue 11 brings it in
 * and deletes this file). Only some kinds are here, as in that file: 2 the cast preview's volume halves,
 * 3 the built slideshow's volume halves, 4 the External TV volume halves, 6 the strip bank's drag.
 */
class TouchHandler(val target: Any, val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            2 -> {
                val b = target as CastMediaPreviewFragment
                val binding = b.binding ?: return false
                // Left and right halves swap in right-to-left layouts.
                val rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0
                if (event.x < 0.5 * v.measuredWidth) {
                    if (rtl) b.handleTouch(event, binding.volUpIv, PlaybackAction.VOLUP)
                    else b.handleTouch(event, binding.volDownIV, PlaybackAction.VOLDOWN)
                } else {
                    if (rtl) b.handleTouch(event, binding.volDownIV, PlaybackAction.VOLDOWN)
                    else b.handleTouch(event, binding.volUpIv, PlaybackAction.VOLUP)
                }
                true
            }
            3 -> {
                val b = target as CastSlideshowFragment
                val binding = b.binding
                if (binding != null) {
                    // Left and right halves swap in right-to-left layouts.
                    val rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0
                    if (event.x < 0.5 * v.measuredWidth) {
                        if (rtl) b.onTouchButton(event, binding.volUpIv, PlaybackAction.VOLUP)
                        else b.onTouchButton(event, binding.volDownIV, PlaybackAction.VOLDOWN)
                    } else {
                        if (rtl) b.onTouchButton(event, binding.volDownIV, PlaybackAction.VOLDOWN)
                        else b.onTouchButton(event, binding.volUpIv, PlaybackAction.VOLUP)
                    }
                    true
                } else false
            }
            4 -> {
                val b = target as ExternalTvFragment
                val binding = b.binding
                if (binding != null) {
                    // Left and right halves swap in right-to-left layouts.
                    val rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0
                    if (event.x < 0.5 * v.measuredWidth) {
                        if (rtl) b.onButtonTouch(R.string.btn_tv_volume_up, event, binding.volUpIV)
                        else b.onButtonTouch(R.string.btn_tv_volume_down, event, binding.volDownIV)
                    } else {
                        if (rtl) b.onButtonTouch(R.string.btn_tv_volume_down, event, binding.volDownIV)
                        else b.onButtonTouch(R.string.btn_tv_volume_up, event, binding.volUpIV)
                    }
                }
                true
            }
            6 -> {
                val b = target as StripBankView
                val card = b.parent as? ConstraintLayout ?: return true
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val params = card.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = event.rawY.toInt() - b.selectedIndex
                        card.layoutParams = params
                    }
                    MotionEvent.ACTION_UP -> {
                        // Released in the upper part of the screen: back to its place; else maximized.
                        val location = IntArray(2)
                        card.getLocationOnScreen(location)
                        val ratio = location[1].toFloat() / Resources.getSystem().displayMetrics.heightPixels
                        if (ratio < 0.6) {
                            com.bumptech.glide.f_2.f(card, 3, 3, card.parent as ConstraintLayout, 3, b.selectedIndex, 200L, null, 192)
                        } else {
                            b.maximize()
                        }
                    }
                }
                true
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
