package app.slideshow.settings

import android.widget.SeekBar
import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** Moves the balloon to the given progress between two short pauses, then makes its card fully opaque. */
suspend fun fadeBalloon(
    balloonRef: Ref.ObjectRef<Balloon>,
    seekBar: SeekBar,
    progress: Int
) {
    // The card becomes fully opaque only after both pauses, so the move to the new progress
    // happens first.
    delay(100)
    balloonRef.element.update(seekBar, progress, 0)
    delay(100)
    balloonRef.element.getContentView().alpha = 1f
}
