package app.progress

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
        val file = File(activity.filesDir, "cast/slideshow/music_tracks/${Slides.TRACK}.aac")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(30_000, 0))
        Slides.tap(settings.binding!!.musicContainerView)
        val list = Slides.dialogList(settings)
        Slides.row(list, 0)
        val cell = (list.findViewHolderForAdapterPosition(0) as ItemViewHolder).trackView

        // A download cancelled at once leaves no file; a second one goes through.
        Slides.tap(cell.binding.actionIv, settle = false)
        assertEquals(MusicTrackAction.CANCEL_DOWNLOAD, cell.currAction)
        Slides.tap(cell.binding.cancelContainer)
        Slides.idle()
        assertEquals(MusicTrackAction.DOWNLOAD, cell.currAction)
        assertFalse(file.exists())
        Slides.tap(cell.binding.actionIv)
        Slides.await { cell.currAction.takeIf { it == MusicTrackAction.PLAY } }
        assertTrue(file.exists() && DownloadRegistry.downloadTasks.isEmpty())

        Slides.tap(cell.binding.actionIv)
        val controller = settings.musicPlayer
        val preview = Slides.await { controller.findPlayerView() }
        assertEquals("00:30", preview.binding.fullTimestampTv.text.toString())
        assertTrue(controller.mediaPlayer!!.isPlaying)
        Slides.tap(preview.binding.playButton)
        assertFalse(controller.mediaPlayer!!.isPlaying)
        assertEquals(MusicTrackAction.PLAY, cell.currAction)
        Slides.tap(preview.binding.playButton)
        assertTrue(controller.mediaPlayer!!.isPlaying)
        preview.binding.seekBar.progress = 12
        SeekBarListener(preview, 1).onStopTrackingTouch(preview.binding.seekBar)
        Slides.idle()
        assertTrue(controller.mediaPlayer!!.currentPosition in 12_000..13_000)
    }
}
