/*
 * Drives the Cast tab's gallery pick end to end against a StandInTv. Two picked photos open the
 * preview with two items, but only the shown first photo is cast. The preview's playback and
 * volume controls then send keys. A picked video is faked through Robolectric's media shadows, and
 * its processed result must reach the TV as a VIDEO cast. Each test gets its own TV, and stop
 * tears it down together with the app's connection.
 */
package app.cast

import tv.await
import tv.tap
import android.graphics.Bitmap
import tv.stopWithTheAppsConnection
import android.media.MediaFormat
import app.media.preview.CastMediaPreviewFragment
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import tv.StandInTv

@RunWith(RobolectricTestRunner::class)
class CastSelectionFragmentTest {
    /**
     * JUnit builds a new instance for each test, so every test starts its own TV and points the
     * app at it.
     */
    private val tv = StandInTv().start().pointAppHere()

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun stop() {
        tv.stopWithTheAppsConnection()
    }

    @Test
    fun twoPickedPhotosArePreviewedAndTheShownOneIsCast() {
        // TestFiles resolves uris against this directory, so it must be set before the provider
        // serves anything.
        TestFiles.dir = tmp.root
        for (name in listOf("a.png", "b.png")) {
            // Two small 40 by 30 PNGs give the picker two real images to return.
            File(tmp.root, name).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Registers the provider under the authority that TestFiles.uri builds, so the picked
        // content uris resolve to the temporary files.
        Robolectric.setupContentProvider(TestFiles::class.java, "cast.test")
        val activity = CastHost.open()
        CastHost.pick(activity, R.id.gallery_container_view, TestFiles.uri("a.png"), TestFiles.uri("b.png"))
        // Opening the gallery picker stores false for the red dot flag; reading with a default of
        // true proves a value was written.
        assertFalse((App.settings as app.prefs.PrefsStore).prefs.getBoolean("red_dot_cast_gallery_button", true))

        val preview = await { activity.currentFragment() as? CastMediaPreviewFragment }
        assertEquals(2, await { preview.binding?.rv?.adapter?.itemCount?.takeIf { it > 0 } })
        val cast = await { tv.casts.firstOrNull() }
        assertEquals("IMAGE", cast.kind)
        // The cast name is the picked file's name with .jpg appended.
        assertEquals("a.png.jpg", cast.name)
        assertTrue(cast.bytes.isNotEmpty())
        // Exactly one cast: the second photo is only previewed, never sent.
        assertEquals(1, tv.casts.size)

        // the playback buttons and the volume halves send their actions as keys (the router takes
        // the next one once the last one was answered)
        await { activity.keyRouter.enabled.takeIf { it } }
        tap(preview.binding!!.playbackFfBtn)
        await { tv.keys.takeIf { "FASTFORWARD" in it } }
        await { activity.keyRouter.enabled.takeIf { it } }
        val volume = preview.binding!!.volumeContainer
        // A tap at three quarters of the width lands in the right half of the volume control,
        // which must send VOLUP.
        tap(volume, volume.measuredWidth * 0.75f)
        await { tv.keys.takeIf { "VOLUP" in it } }
    }

    @Test
    fun aPickedVideoIsProcessedAndTheResultIsCast() {
        TestFiles.dir = tmp.root
        File(tmp.root, "v.mp4").writeBytes(ByteArray(16))
        Robolectric.setupContentProvider(TestFiles::class.java, "cast.test")
        // the picked video's one track, whatever descriptor it is opened through
        DataSource.setFileDescriptorTransform { _, _ -> "picked" }
        val sample = ByteArray(64) { it.toByte() }
        // The extractor offers one 450 by 800 AVC track whose data is the 64 bytes 0 to 63.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("picked"), MediaFormat.createVideoFormat("video/avc", 450, 800), sample)
        // The metadata retriever gets matching values for the same picked source.
        for ((key, value) in listOf(18 to "450", 19 to "800", 24 to "0")) ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("picked"), key, value)
        try {
            val activity = CastHost.open()
            CastHost.pick(activity, R.id.gallery_container_view, TestFiles.uri("v.mp4"))
            val cast = await { tv.casts.firstOrNull() }
            assertEquals("VIDEO", cast.kind)
            assertEquals("v_transcoded.mp4", cast.name)
            // The transcoded file must carry exactly the sample bytes of the track.
            assertTrue(sample.contentEquals(cast.bytes))
        } finally {
            // Reset in finally so the descriptor transform and registered data do not carry into
            // other tests.
            DataSource.reset()
        }
    }
}
