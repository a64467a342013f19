/*
 * Walks the slideshow settings screen from start to finish. It sets the photo duration, picks a
 * resolution and a music track from bottom dialogs, builds the slideshow, then pops back to check
 * that the settings screen shows the same choices. The built CastSlideshowFragment replaces the
 * settings fragment under the same tag curr_frag, and its slideshow_cast_package argument carries
 * the chosen values.
 */
package app.slideshow.settings

import tv.await
import tv.idle
import tv.tap
import app.adapter.ItemViewHolder
import app.slideshow.CastSlideshowFragment
import app.slideshow.SlideshowData
import app.slideshow.Slides
import app.slideshow.music.MusicTrackAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlideshowSettingsFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun chosenDurationMusicAndResolutionAreKept() {
        val activity = Slides.host()
        val fragment = Slides.openSettings(activity, Slides.files(tmp.root))
        val b = fragment.binding!!
        assertEquals("2 seconds", b.durationMinTv.text.toString())
        assertEquals(6, b.photoDurationSeekBar.progress)
        // Seek bar progress 3 shows 5 in the balloon and arrives below as durationMs 5.
        b.photoDurationSeekBar.progress = 3
        idle()
        assertEquals("   5   ", fragment.balloon!!.getContentView().findViewById<android.widget.TextView>(com.bravovik.remoteforrca.R.id.balloon_text)!!.text.toString())

        tap(b.resolutionContainerView); idle()
        Slides.row(Slides.dialogList(fragment), 1).performClick()
        idle()
        assertEquals("1280×720", b.resolutionSelectTv.text.toString())

        tap(b.musicContainerView); idle()
        val list = Slides.dialogList(fragment)
        val row = Slides.row(list, 0)
        // The row's R.id.lady view is clicked first, and the track is selected only after the
        // cell's action has become PLAY.
        row.findViewById<android.view.View>(com.bravovik.remoteforrca.R.id.lady)!!.performClick()
        val cell = (list.findViewHolderForAdapterPosition(0) as ItemViewHolder).trackView
        await { cell.currAction.takeIf { it == MusicTrackAction.PLAY } }
        cell.binding.selectArea.performClick()
        assertEquals(Slides.TRACK, b.musicSelectTv.text.toString())
        // Back closes the music dialog first.
        activity.onBackPressedDispatcher.onBackPressed()
        // The back press must leave the music player with no open dialog before the create button
        // is tapped.
        await { true.takeIf { fragment.musicPlayer.getOpenDialog() == null } }

        tap(b.createSlideshowBtn); idle()
        idle()
        val built = activity.supportFragmentManager.findFragmentByTag("curr_frag") as CastSlideshowFragment
        val data = built.requireArguments().getSerializable("slideshow_cast_package") as SlideshowData
        assertEquals(5, data.durationMs)
        assertEquals(1280, data.config.resolution.width)
        assertEquals(Slides.TRACK, data.audioTrack.displayName)
        // Popping the back stack brings the settings fragment back, and its new binding must still
        // show progress 3, the track and 1280×720.
        activity.supportFragmentManager.popBackStackImmediate()
        idle()
        val again = fragment.binding!!
        assertEquals(3, again.photoDurationSeekBar.progress)
        assertEquals(Slides.TRACK, again.musicSelectTv.text.toString())
        assertEquals("1280×720", again.resolutionSelectTv.text.toString())
    }
}
