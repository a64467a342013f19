/*
 * Lets the app's surface-input H.264 encoding and MP4 muxing run under Robolectric. register adds
 * an AVC encoder offering the surface color format to the codec list. createInputSurface records
 * that codec as current; every unlockCanvasAndPost on a Surface then calls its frameDrawn, which
 * queues one input buffer per frame, until signalEndOfInputStream queues an empty end-of-stream
 * buffer. The muxer shadow keeps each written sample in memory and, on stop, writes them as one
 * video track with mp4parser to the path given at construction. register must run before the app
 * looks up an encoder, and it resets the frame count.
 */
package app.video

import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.view.Surface
import java.io.FileOutputStream
import java.nio.ByteBuffer
import org.mp4parser.boxes.sampleentry.SampleEntry
import org.mp4parser.boxes.sampleentry.VisualSampleEntry
import org.mp4parser.muxer.AbstractTrack
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.Sample
import org.mp4parser.muxer.SampleImpl
import org.mp4parser.muxer.TrackMetaData
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowSurface

/**
 * The host's H.264 encoder as far as the app sees it: Robolectric's codec passes input buffers
 * through but has no input surface; here the surface exists and each frame posted on it becomes one
 * encoded sample.
 */
@Implements(MediaCodec::class)
class SurfaceEncoderShadow : ShadowMediaCodec() {
    companion object {
        /**
         * current is set by createInputSurface and read whenever a surface posts a frame, so it
         * points at the codec that made the latest surface. Volatile makes that write visible to a
         * drawing thread.
         */
        @Volatile var current: SurfaceEncoderShadow? = null
        @Volatile var frames = 0

        fun register() {
            frames = 0
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720)
            // Level 3.1 takes both resolutions (up to 1280x720 at 30 fps and 14 Mbps).
            val level = MediaCodecInfo.CodecProfileLevel().apply { profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh; level = MediaCodecInfo.CodecProfileLevel.AVCLevel31 }
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("stand-in.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                    .setProfileLevels(arrayOf(level))
                    .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build()).build())
        }
    }

    @Implementation
    protected fun createInputSurface(): Surface {
        current = this
        return Surface(SurfaceTexture(0))
    }

    /**
     * The end-of-stream buffer is empty and stamped frames × 1000 µs, just after the last drawn
     * frame.
     */
    @Implementation
    protected fun signalEndOfInputStream() = queue(MediaCodec.BUFFER_FLAG_END_OF_STREAM, 0, frames)

    @Implementation
    protected fun getOutputBuffers(): Array<ByteBuffer> = getBuffers(false)

    /**
     * Each posted frame queues 16 bytes stamped with its index in milliseconds: the first at 0 µs,
     * the second at 1000 µs.
     */
    fun frameDrawn() = queue(0, 16, frames++)

    private fun queue(flags: Int, size: Int, frame: Int) {
        val index = native_dequeueInputBuffer(0)
        native_queueInputBuffer(index, 0, size, frame * 1000L, flags)
    }
}

/** A posted frame goes to the encoder that made the surface. */
@Implements(Surface::class)
class EncoderSurfaceShadow : ShadowSurface() {
    @Implementation
    override fun unlockCanvasAndPost(canvas: Canvas) {
        super.unlockCanvasAndPost(canvas)
        SurfaceEncoderShadow.current?.frameDrawn()
    }
}

/** Robolectric's muxer writes the bare samples; the host's writes an MP4 file, as this one does (with mp4parser). */
@Implements(MediaMuxer::class)
class Mp4MuxerShadow {
    private lateinit var path: String
    private var frameMs = 1000L
    private val written = ArrayList<ByteArray>()

    @Implementation
    protected fun __constructor__(path: String, format: Int) {
        this.path = path
    }

    @Implementation
    protected fun addTrack(format: MediaFormat): Int {
        // The sample duration is 1000 divided by the frame rate, truncated, so 30 fps gives 33 ms.
        // Without a frame rate, each sample lasts 1000 ms.
        if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) frameMs = (1000 / format.getFloat(MediaFormat.KEY_FRAME_RATE)).toLong()
        return 0
    }

    @Implementation
    protected fun start() = Unit

    @Implementation
    protected fun writeSampleData(track: Int, data: ByteBuffer, info: MediaCodec.BufferInfo) {
        written += ByteArray(info.size).also { data.position(info.offset); data.get(it) }
    }

    @Implementation
    protected fun stop() {
        val entry = VisualSampleEntry("avc1")
        val track = object : AbstractTrack("video") {
            // A timescale of 1000 makes the durations below count in milliseconds, so ten samples
            // at 33 ms give a 330 ms track.
            val meta = TrackMetaData().apply { timescale = 1000 }
            override fun getSampleEntries() = listOf<SampleEntry>(entry)
            override fun getSampleDurations() = LongArray(written.size) { frameMs }
            override fun getTrackMetaData() = meta
            override fun getHandler() = "vide"
            override fun getSamples(): List<Sample> = written.map { SampleImpl(ByteBuffer.wrap(it), entry) }
            override fun close() = Unit
        }
        FileOutputStream(path).use { DefaultMp4Builder().build(Movie(listOf(track))).writeContainer(it.channel) }
    }

    @Implementation
    protected fun release() = Unit
}
