/*
 * Tests the music-track row on the slideshow settings screen. A download cancelled at once leaves
 * no file, and a second download ends in PLAY with the file present and DownloadRegistry empty.
 * The preview then plays, pauses and seeks. ShadowMediaPlayer is given media info for the
 * downloaded file's path, so the preview can prepare it.
 */
package app.progress

import tv.await
import tv.idle
import tv.tap
import app.adapter.ItemViewHolder
import app.setup.DownloadRegistry
import app.slideshow.Slides
import app.slideshow.music.MusicTrackAction
import app.slideshow.settings.SeekBarListener
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayerControllerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aTrackDownloadsAndItsPreviewPlaysPausesAndSeeks() {
        val activity = Slides.host()
        val settings = Slides.openSettings(activity, Slides.files(tmp.root))
        // The download is expected to write to this path under filesDir.
        val file = File(activity.filesDir, "cast/slideshow/music_tracks/${Slides.TRACK}.aac")
        // ShadowMediaPlayer needs MediaInfo for a data source before it can prepare it: a 30_000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(30_000, 0))
        tap(settings.binding!!.musicContainerView); idle()
        val list = Slides.dialogList(settings)
        Slides.row(list, 0)
        val cell = (list.findViewHolderForAdapterPosition(0) as ItemViewHolder).trackView

        // A download cancelled at once leaves no file; a second one goes through.
        tap(cell.binding.actionIv)
        // The first tap starts a download, and while it runs the row offers CANCEL_DOWNLOAD.
        assertEquals(MusicTrackAction.CANCEL_DOWNLOAD, cell.currAction)
        tap(cell.binding.cancelContainer); idle()
        idle()
        assertEquals(MusicTrackAction.DOWNLOAD, cell.currAction)
        assertFalse(file.exists())
        tap(cell.binding.actionIv); idle()
        // await polls until its block returns non-null, so this waits for the row to reach PLAY.
        await { cell.currAction.takeIf { it == MusicTrackAction.PLAY } }
        assertTrue(file.exists() && DownloadRegistry.downloadTasks.isEmpty())

        tap(cell.binding.actionIv); idle()
        val controller = settings.musicPlayer
        val preview = await { controller.findPlayerView() }
        // The 30_000 ms duration is shown as "00:30".
        assertEquals("00:30", preview.binding.fullTimestampTv.text.toString())
        assertTrue(controller.mediaPlayer!!.isPlaying)
        tap(preview.binding.playButton); idle()
        assertFalse(controller.mediaPlayer!!.isPlaying)
        assertEquals(MusicTrackAction.PLAY, cell.currAction)
        tap(preview.binding.playButton); idle()
        assertTrue(controller.mediaPlayer!!.isPlaying)
        // Setting progress does not fire onStopTrackingTouch, so the listener is called directly.
        // Progress 12 is expected to seek to 12 s, which lands within 12_000..13_000 ms.
        preview.binding.seekBar.progress = 12
        SeekBarListener(preview, 1).onStopTrackingTouch(preview.binding.seekBar)
        idle()
        assertTrue(controller.mediaPlayer!!.currentPosition in 12_000..13_000)
    }
}
