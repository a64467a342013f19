/*
 * Encodes a still bitmap into video. renderFrames paints it centered on the codec's input Surface
 * for framesPerSecond times secondsForEachImage frames, drains encoded output into the MPEG-4
 * muxer after each frame, and posts progress to CastSlideshowFragment. codec, surface, frameMuxer,
 * session and progress are assigned from outside before use. The format change adds the track
 * through session.frameMuxer, while samples and the started check use this.frameMuxer, so both
 * must name the same muxer. shutdown drains to end of stream and releases codec and surface;
 * stopMuxer closes the muxer separately.
 */
package app.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.view.Surface;

import androidx.lifecycle.LifecycleOwnerKt;

import anim.AnimUtils;

import app.slideshow.CastSlideshowFragment;
import app.slideshow.OwnerRef;
import app.slideshow.ProgressUpdateJob;

import java.nio.ByteBuffer;

import kotlinx.coroutines.Dispatchers;

import util.Checks;

public final class VideoEncoder {
    public final MediaCodec.BufferInfo bufferInfo;
    public final SlideshowConfig config;
    public FrameMuxer frameMuxer;
    public MediaCodec codec;
    public Surface surface;
    public boolean finished;
    public SlideshowSession session;
    public final int frameInterval;
    public ProgressState progress;

    public VideoEncoder(SlideshowConfig config) {
        //store
        this.config = config;

        //init
        this.bufferInfo = new MediaCodec.BufferInfo();
        new Paint();

        //constants
        this.frameInterval = 4;

    }

    /**
     * Moves encoded output from the codec into the muxer. Without endOfStream it returns as soon
     * as no output is ready. With endOfStream, the end of stream is signalled and the loop keeps
     * polling until a buffer carries the end-of-stream flag or finished is set.
     */
    public final void drainEncoder(boolean endOfStream) {
        MediaCodec codec = this.codec;
        if (codec == null) {
            return;
        }
        if (endOfStream) {
            codec.signalEndOfInputStream();
        }
        ByteBuffer[] outputBuffers = codec.getOutputBuffers();
        while (!this.finished) {
            System.out.println("Dranining!!");
            // Waits up to 10000 microseconds; -1, -2 and -3 are MediaCodec's try-again-later,
            // output-format-changed and output-buffers-changed codes.
            int encoderOutputBufferInfo = codec.dequeueOutputBuffer(this.bufferInfo, 10000L);
            if (encoderOutputBufferInfo != -1) {
                if (encoderOutputBufferInfo == -3) {
                    // The buffer array is refreshed so later indexes point at valid buffers.
                    outputBuffers = codec.getOutputBuffers();
                } else if (encoderOutputBufferInfo == -2) {
                    // The format change must come once and before any sample: it adds the track
                    // and starts the muxer, and writing before that throws.
                    if (this.frameMuxer.started) {
                        throw new RuntimeException("format changed twice");
                    }
                    MediaFormat outputFormat = codec.getOutputFormat();
                    SlideshowSession slideshowSession = this.session;
                    if (slideshowSession != null) {
                        FrameMuxer frameMuxer = slideshowSession.frameMuxer;
                        if (frameMuxer != null) {
                            MediaMuxer mediaMuxer = frameMuxer.muxer;
                            frameMuxer.trackIndex = frameMuxer.muxer.addTrack(outputFormat);
                            mediaMuxer.start();
                            frameMuxer.started = true;
                        }
                    }
                } else if (encoderOutputBufferInfo >= 0) {
                    if (outputBuffers != null) {
                        ByteBuffer byteBuffer = outputBuffers[encoderOutputBufferInfo];
                        if (byteBuffer != null) {
                            // Codec config data is already carried in the output format, so it is
                            // skipped by zeroing the size.
                            if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                this.bufferInfo.size = 0;
                            }
                            if (this.bufferInfo.size != 0) {
                                if (this.frameMuxer.started) {
                                    try {
                                        long frameIndex = this.frameMuxer.frameCount;
                                        this.frameMuxer.frameCount++;
                                        // Timestamps are built from the sample count, not taken
                                        // from the codec: at 15 fps the third sample (index 2)
                                        // gets 2 x 66666 = 133332 microseconds.
                                        this.bufferInfo.presentationTimeUs = frameIndex * this.frameMuxer.frameDurationUs;
                                        this.frameMuxer.muxer.writeSampleData(this.frameMuxer.trackIndex, byteBuffer, this.bufferInfo);
                                    } catch (Exception e) {
                                        System.out.println("HERE99");
                                        System.out.println(e.getLocalizedMessage());
                                        // A failed write releases this buffer and ends draining
                                        // with an error.
                                        codec.releaseOutputBuffer(encoderOutputBufferInfo, false);
                                        throw new RuntimeException(e);
                                    }
                                } else {
                                    throw new RuntimeException("muxer hasn't started");
                                }
                            }
                            // Each dequeued buffer is handed back to the codec, including skipped
                            // config buffers.
                            codec.releaseOutputBuffer(encoderOutputBufferInfo, false);
                            // Nothing follows the end of stream.
                            if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                return;
                            }
                        } else {
                            throw new RuntimeException("encoderOutputBuffer  " + encoderOutputBufferInfo + " was null");
                        }
                    } else {
                        throw new RuntimeException("encoderOutputBuffer  " + encoderOutputBufferInfo + " was null");
                    }
                } else {
                    continue;
                }
            } else if (!endOfStream) {
                // No output is ready and the stream is not ending, so control returns to
                // rendering.
                return;
            }
        }
    }

    public final void renderFrames(Bitmap bitmap) {
        System.out.println("Seconds for each frame: " + this.config.secondsForEachImage);
        System.out.println("N: " + this.frameInterval);
        int frameIndex = 0;
        // Frames per image, truncated: 15 fps x 5 s = 75, and 29.97 fps x 5 s = 149.
        int totalFrames = (int) (this.config.framesPerSecond * this.config.secondsForEachImage);
        System.out.println("total frames: " + totalFrames);
        while (frameIndex < totalFrames) {
            Canvas canvas = null;
            // Below API 24 the software canvas is used; from 24 on, the hardware-accelerated one.
            if (Build.VERSION.SDK_INT < 24) {
                Surface surface = this.surface;
                if (surface != null) {
                    canvas = surface.lockCanvas(null);
                }
            } else {
                Surface surface2 = this.surface;
                if (surface2 != null) {
                    canvas = surface2.lockHardwareCanvas();
                }
            }
            // The surface must be set before rendering, or no canvas is obtained and the check
            // fails.
            Checks.checkNotNull(canvas);
            Canvas lockedCanvas = canvas;
            // Opaque black fills the area the bitmap does not cover.
            lockedCanvas.drawColor(-16777216);
            // The bitmap is centered unscaled: a 640x480 image on a 1280x720 canvas is drawn at
            // (320, 120).
            lockedCanvas.drawBitmap(bitmap, ((float) (lockedCanvas.getWidth() - bitmap.getWidth())) / 2.0f, ((float) (lockedCanvas.getHeight() - bitmap.getHeight())) / 2.0f, null);
            ProgressState progressState = this.progress;
            if (progressState != null) {
                // The counter advances by one per frame, so the fraction below is frames rendered
                // over totalDurationUs.
                progressState.writtenDurationUs++;
            }
            Surface surface3 = this.surface;
            if (surface3 != null) {
                surface3.unlockCanvasAndPost(lockedCanvas);
            }
            ProgressState progress = this.progress;
            if (progress != null) {
                OwnerRef updateProgressJob = progress.listener;
                if (updateProgressJob != null) {
                    float fraction = 0.0f;
                    // The guard avoids division by zero and leaves the fraction at 0.
                    if (progress.totalDurationUs > 0) {
                        fraction = ((float) progress.writtenDurationUs) / ((float) progress.totalDurationUs);
                    }
                    System.out.println(Float.valueOf(fraction));
                    if (fraction >= 1.0f) {
                        fraction = 1.0f;
                    }
                    CastSlideshowFragment viewModel = updateProgressJob.viewModel;
                    float lastFraction = viewModel.dimAmount;
                    // Only an increase over the stored dimAmount posts an update, and storing it
                    // first means equal fractions from later frames post nothing. Example: with a
                    // total of 150, the fraction after frame 75 is 0.5.
                    if (fraction > 0.0f + lastFraction) {
                        viewModel.dimAmount = fraction;
                        // The UI update runs on the main dispatcher inside the fragment's
                        // lifecycle scope.
                        AnimUtils.launch(LifecycleOwnerKt.getLifecycleScope(viewModel), Dispatchers.getMain(), new ProgressUpdateJob(fraction, viewModel, null), 2);
                    }
                }
            }
            // always true, so the encoder is drained after every frame
            if (0 % this.frameInterval == 0) {
                drainEncoder(false);
            }
            frameIndex++;
        }
    }

    public final void stopMuxer() {
        FrameMuxer frameMuxer = this.frameMuxer;
        if (frameMuxer != null) {
            MediaMuxer muxer = frameMuxer.muxer;
            // Stop and release are caught separately, so release still runs when stop throws.
            try {
                muxer.stop();
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
            }
            try {
                muxer.release();
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
            }
        } else {
            // If the helper returns, throw null raises a NullPointerException, so a missing muxer
            // always fails.
            Checks.throwUninitializedProperty("frameMuxer");
            throw null;
        }
    }

    public final void shutdown() {
        try {
            // End of stream is drained first so pending output reaches the muxer before the codec
            // stops.
            drainEncoder(true);
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.stop();
            }
            MediaCodec mediaCodec2 = this.codec;
            if (mediaCodec2 != null) {
                mediaCodec2.release();
            }
            Surface surface = this.surface;
            if (surface != null) {
                surface.release();
            }
        } catch (Exception e) {
            System.out.println("Here! Crasehed! BITCH!");
            System.out.println(e);
        }
    }
}
