/*
 * Tests building a slideshow from the Cast tab. Two photos are picked, the 640x480 resolution and
 * the shortest photo duration are chosen, and create is tapped, which opens CastSlideshowFragment.
 * The first test checks the frame count, the muxed music track, the cast bytes, the saved
 * MediaStore row and the playback keys sent to the tv. The second test checks that without music
 * the rendered temp_slideshow_file.mp4 with one video track is the result. Shadowed encoder and
 * muxer classes let rendering run under Robolectric.
 */
package app.slideshow

import tv.await
import tv.idle
import tv.tap
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import android.provider.MediaStore
import tv.stopWithTheAppsConnection
import app.slideshow.music.SlideshowMusicTrack
import app.video.EncoderSurfaceShadow
import app.video.Mp4MuxerShadow
import app.video.SurfaceEncoderShadow
import app.cast.CastHost
import app.cast.TestFiles
import app.slideshow.settings.SlideshowSettingsFragment
import com.bravovik.remoteforrca.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.StandInTv

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SurfaceEncoderShadow::class, EncoderSurfaceShadow::class, Mp4MuxerShadow::class])
class CastSlideshowFragmentTest {
    private val tv = StandInTv().start().pointAppHere()

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun stop() {
        tv.stopWithTheAppsConnection()
    }

    @Test
    fun everyFrameIsEncodedTheMusicMuxedTheVideoSavedAndKeysReachTheTv() {
        // register() is called before any photo is picked, so the encoder shadow counts every
        // frame of this run.
        SurfaceEncoderShadow.register()
        MediaStoreStandIn.rows.clear()
        // The rows are cleared and the provider is registered under MediaStore.AUTHORITY, so the
        // saved video's row is the only one the query below finds.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        // The photos are picked on the Cast tab's slideshow tile of the container connected to the TV.
        val (activity, settings) = pickTwoPhotos()
        // Copying the track into music_tracks puts it where a finished download would be.
        File(activity.filesDir, "cast/slideshow/music_tracks").mkdirs()
        File(tmp.root, "storage/slideshow/music/${Slides.TRACK}.aac").copyTo(File(activity.filesDir, "cast/slideshow/music_tracks/${Slides.TRACK}.aac"))
        settings.slideshowData = SlideshowMusicTrack(Slides.TRACK, "${Slides.TRACK}.aac", "aac")
        // Progress 0 is the shortest photo duration, 2 s according to the frame count below.
        settings.binding!!.photoDurationSeekBar.progress = 0
        tap(settings.binding!!.resolutionContainerView); idle()
        Slides.row(Slides.dialogList(settings), 0).performClick()
        // Picking the row closes the dialog; create is tapped only after that.
        await { true.takeIf { settings.musicPlayer.getOpenDialog() == null } }
        tap(settings.binding!!.createSlideshowBtn); idle()

        // The fragment is found under the tag "curr_frag", and await waits until one of that type
        // is there.
        val built = await { activity.supportFragmentManager.findFragmentByTag("curr_frag") as? CastSlideshowFragment }
        await { built.getProgressDialog() }
        val video = await { built.videoFile }
        // Two photos, 2 s each at 640x480's 4 frames per second.
        assertEquals(16, SurfaceEncoderShadow.frames)
        assertEquals(1f, built.dimAmount)
        // The muxed file holds a video track ("vide") and a sound track ("soun").
        assertEquals(listOf("vide", "soun"), MovieCreator.build(video.path).tracks.map { it.handler })
        // the finished video is cast to the TV
        assertArrayEquals(video.readBytes(), await { tv.casts.firstOrNull() }.bytes)
        await { true.takeIf { built.getProgressDialog() == null } }

        tap(built.binding!!.downloadContainer); idle()
        // The saved row's columns 1, 2 and 3 hold the file name, the folder and the size.
        val cursor = activity.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        assertTrue(cursor.moveToFirst())
        assertEquals("slideshow_file.mp4", cursor.getString(1))
        assertEquals("Movies", cursor.getString(2))
        assertEquals(video.length(), cursor.getLong(3))
        assertEquals(activity.getString(R.string.saved), built.binding!!.downloadTv.text.toString())

        // The router takes the next key once the last one is sent (the TV's answer read).
        tap(built.binding!!.playbackPlayBtn); idle()
        // runCatching ignores await's failure on timeout; the list comparison at the end decides
        // the test.
        runCatching { await { true.takeIf { tv.keys.size >= 1 && activity.keyRouter.enabled } } }
        idle()
        tap(built.binding!!.playbackFfBtn); idle()
        runCatching { await { tv.keys.takeIf { it.size >= 2 } } }
        // Play and fast-forward reach the tv as PLAY and FASTFORWARD, in that order.
        assertEquals(listOf("PLAY", "FASTFORWARD"), tv.keys.toList())
    }

    @Test
    fun withoutMusicTheRenderedVideoIsTheResult() {
        SurfaceEncoderShadow.register()
        val (activity, settings) = pickTwoPhotos()
        settings.binding!!.photoDurationSeekBar.progress = 0
        tap(settings.binding!!.resolutionContainerView); idle()
        Slides.row(Slides.dialogList(settings), 0).performClick()
        await { true.takeIf { settings.musicPlayer.getOpenDialog() == null } }
        tap(settings.binding!!.createSlideshowBtn); idle()
        val built = await { activity.supportFragmentManager.fragments.filterIsInstance<CastSlideshowFragment>().firstOrNull() }
        val video = await { built.videoFile }
        // Without music the temp file from rendering is itself the result.
        assertEquals("temp_slideshow_file.mp4", video.name)
        // Only a video track is present.
        assertEquals(listOf("vide"), MovieCreator.build(video.path).tracks.map { it.handler })
    }

    /** Two photos picked on the Cast tab's slideshow tile: the host and the settings screen they open. */
    private fun pickTwoPhotos(): Pair<OnlineContainerIRActivity, SlideshowSettingsFragment> {
        // Creates the test photos, and the music asset, under the temp folder.
        Slides.files(tmp.root)
        TestFiles.dir = tmp.root
        // TestFiles serves the files under authority "cast.test", so TestFiles.uri("a.png") can be
        // opened by the app.
        Robolectric.setupContentProvider(TestFiles::class.java, "cast.test")
        val activity = CastHost.open()
        // The two photo URIs are handed to the Cast tab's slideshow tile as a pick result.
        CastHost.pick(activity, R.id.slideshow_container_view, TestFiles.uri("a.png"), TestFiles.uri("b.png"))
        // Picking opens SlideshowSettingsFragment, and await waits until it is attached.
        val settings = await { activity.supportFragmentManager.fragments.filterIsInstance<SlideshowSettingsFragment>().firstOrNull() }
        idle()
        return activity to settings
    }
}
