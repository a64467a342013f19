/*
 * Renders the slideshow's images into a video file and then starts the audio step. It collects
 * each item's URI, looks for a saved music file and sets up a session, frame muxer and video
 * encoder on the fragment's shared playbackController. It then picks and configures an encoder for
 * the chosen size, bitrate and frame rate. Each image is loaded at video size and rendered as
 * frames, and the session's cancelled flag is checked before every image and after the last.
 * Success launches AudioMuxJob on the IO dispatcher; a muxing error is shown on the fragment, and
 * other exceptions are rethrown unchanged.
 */
package app.slideshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import anim.AnimUtils;

import kotlin.Unit;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import checks.Checks;


import com.bravovik.remoteforrca.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import handlers.DragEventHandler;

import app.remote.core.MediaAsset;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.coroutines.BaseLambda;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;


import settings.SlideshowSettingsState;

import app.video.FrameMuxer;
import app.video.MuxingError;
import app.video.MuxingSuccess;
import app.video.ProgressState;
import app.video.SlideshowConfig;
import app.video.SlideshowSession;
import app.video.VideoEncoder;

public final class SlideshowEncodeJob extends BaseLambda implements DragEventHandler {
    /**
     * Items, settings, length value and optional music track for the build.
     */
    public final SlideshowData $data;
    public final Context $appContext;
    public final CastSlideshowFragment $viewModel;
    /**
     * Destination of the rendered video before any audio is added; it becomes the source file for
     * AudioMuxJob.
     */
    public final File $outputFile;

    public SlideshowEncodeJob(SlideshowData data, Context appContext, CastSlideshowFragment viewModel, File outputFile, Continuation continuation) {
        super(2, continuation);
        this.$data = data;
        this.$appContext = appContext;
        this.$viewModel = viewModel;
        this.$outputFile = outputFile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SlideshowEncodeJob(this.$data, this.$appContext, this.$viewModel, this.$outputFile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the fresh instance's body at once and returns Unit, discarding the body's result.
        SlideshowEncodeJob job = (SlideshowEncodeJob) create(obj, (Continuation) continuation);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            com.bumptech.glide.c_2.I(obj);
            SlideshowData data = this.$data;
            ArrayList items = data.items;
            ArrayList paths = new ArrayList<>(items.size());
            // Every item must be a MediaAsset; any other object throws ClassCastException, which
            // the outer catch rethrows.
            for (MediaAsset item : (Iterable<MediaAsset>) items) {
                paths.add(item.getUriString());
            }
            String trackFileName = data.audioTrack != null ? data.audioTrack.fileName : null;

            Context appContext = this.$appContext;
            Uri localTrackUri = null;
            // Only a track already saved under the app's music_tracks folder is used. A missing
            // file leaves the URI null, and AudioMuxJob then skips muxing and uses the rendered
            // video as it is.
            if (trackFileName != null) {
                File savedAudioTrack = new File(appContext.getFilesDir(), "cast/slideshow/music_tracks/" + trackFileName);
                File parentFile = savedAudioTrack.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                if (savedAudioTrack.exists()) {
                    localTrackUri = Uri.fromFile(savedAudioTrack);
                }
            }
            final CastSlideshowFragment viewModel = this.$viewModel;
            // The OwnerRef is stored on the session and later becomes the progress listener.
            viewModel.playbackController.job = new OwnerRef(viewModel);

            SlideshowSettingsState slideshowSettings = data.config;
            SlideshowConfig config = new SlideshowConfig(
                    slideshowSettings.resolution.getWidth(),
                    slideshowSettings.resolution.getHeight(),
                    slideshowSettings.frameRate,
                    slideshowSettings.bitrate,
                    slideshowSettings.keyFrameInterval,
                    data.durationMs,
                    4
                    );

            SlideshowSession playbackController = viewModel.playbackController;
            File outputFile = this.$outputFile;
            // Clears a cancel left over from an earlier build, which would otherwise stop this one
            // before its first image.
            playbackController.cancelled = false;
            playbackController.config = config;
            String absolutePath = outputFile.getAbsolutePath();
            playbackController.frameMuxer = new FrameMuxer(absolutePath, config.framesPerSecond);
            int imageCount = paths.size();
            ProgressState slideshowProgress = new ProgressState();
            SlideshowConfig slideshowConfig = playbackController.config;
            // Product of image count, seconds per image and frame rate, e.g. 5 images × 3 s × 30
            // fps = 450.
            slideshowProgress.totalDurationUs = (long) (imageCount * slideshowConfig.secondsForEachImage * slideshowConfig.framesPerSecond);
            slideshowProgress.listener = playbackController.job;
            final VideoEncoder slideshowEncoder = new VideoEncoder(config);
            slideshowEncoder.progress = slideshowProgress;
            int width = config.videoWidth;
            int height = config.videoHeight;
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(config.mimeType, width, height);
            // The surface color format is needed because frames reach the encoder through
            // createInputSurface rather than input buffers.
            mediaFormat.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            mediaFormat.setInteger("bitrate", config.bitrate);
            mediaFormat.setFloat("frame-rate", config.framesPerSecond);
            mediaFormat.setInteger("i-frame-interval", config.iFrameInterval);
            // Encoder matching the format
            MediaCodecList mediaCodecList = new MediaCodecList(0);
            // Takes the first encoder the device lists for this MIME type, size, bitrate and rate;
            // when none fits, no codec is set and the build ends with an error.
            String findEncoderForFormat = mediaCodecList.findEncoderForFormat(mediaFormat);
            // createByCodecName can throw IOException here, outside the inner handler. Such a
            // failure leaves the job through the outer rethrow instead of becoming a MuxingError.
            MediaCodec mediaCodec = findEncoderForFormat != null ? MediaCodec.createByCodecName(findEncoderForFormat) : null;
            if (mediaCodec != null) {
                // Configured as an encoder with no output surface and no crypto; this must come
                // before createInputSurface.
                mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
            slideshowEncoder.codec = mediaCodec;

            slideshowEncoder.session = playbackController;
            playbackController.encoder = slideshowEncoder;
            Object currentMuxingStatus;
            muxing:
            {
                try {
                    // keeps the IOException handler valid; the encoder calls declare no checked exceptions
                    if (false) {
                        throw (IOException) null;
                    }
                    FrameMuxer fm = playbackController.frameMuxer;
                    Checks.checkNotNull(fm);
                    slideshowEncoder.frameMuxer = fm;
                    MediaCodec codec = slideshowEncoder.codec;
                    // With no codec the build ends with an error.
                    if (codec == null) {
                        throw new IOException("Error: No media codec!");
                    } else {
                        // Order matters: the input surface must be created after configure and
                        // before start, and then an initial non-final drain runs.
                        slideshowEncoder.finished = false;
                        slideshowEncoder.surface = codec.createInputSurface();
                        codec.start();
                        slideshowEncoder.drainEncoder(false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    currentMuxingStatus = new MuxingError(e);
                    break muxing;
                }
                // Loops until every path is rendered, or until a cancel, a load failure or a
                // render failure ends the build with an error.
                Iterator it = paths.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // Cancel is checked once more after the last image, so a cancel during the
                        // final frames still ends in an error instead of a file.
                        if (playbackController.cancelled) {
                            playbackController.cancel();
                            final String string = appContext.getString(R.string.cancelled);
                            currentMuxingStatus = new MuxingError(new Exception(string));
                            break;
                        }
                        VideoEncoder videoEncoder = playbackController.encoder;
                        if (videoEncoder != null) {
                            // The encoder is shut down before the muxer is stopped, and only then
                            // is the output file reported as done.
                            videoEncoder.shutdown();
                        }
                        VideoEncoder videoEncoder2 = playbackController.encoder;
                        if (videoEncoder2 != null) {
                            videoEncoder2.stopMuxer();
                        }
                        currentMuxingStatus = new MuxingSuccess(outputFile);
                        break;
                    }
                    Object src = it.next();
                    // A cancel set while the previous image was rendering stops the build before
                    // the next image loads.
                    if (playbackController.cancelled) {
                        playbackController.cancel();
                        final String string2 = appContext.getString(R.string.cancelled);
                        currentMuxingStatus = new MuxingError(new Exception(string2));
                        break;
                    }
                    Bitmap srcBitmap;
                    try {
                        // Glide scales the image to fit within the video size without cropping,
                        // and get() blocks this thread until the bitmap is ready.
                        RequestBuilder<Bitmap> options = com.bumptech.glide.Glide.with(appContext).asBitmap().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .load(src)
                                .apply(new RequestOptions().override(config.videoWidth, config.videoHeight));
                        RequestBuilder<Bitmap> request = options.fitCenter();
                        FutureTarget<Bitmap> target = request.submit();
                        srcBitmap = (android.graphics.Bitmap) target.get();
                        System.out.println("Bitmap: " + srcBitmap);
                        System.out.println("Is recycled?: " + srcBitmap.isRecycled());
                    }
                    catch (Exception e) {
                        // A failed load cancels the session and ends the build with that
                        // exception.
                        playbackController.cancel();
                        currentMuxingStatus = new MuxingError(e);
                        break;
                    }

                    try {
                        VideoEncoder videoEncoder = playbackController.encoder;
                        if (videoEncoder != null) {
                            videoEncoder.renderFrames(srcBitmap);
                        }
                    }
                    catch (Exception e) {
                        System.out.println("crash Crash!!3: " + e);
                        // A render failure ends the build the same way.
                        playbackController.cancel();
                        currentMuxingStatus = new MuxingError(e);
                        break;
                    }
                }
            }
            if (currentMuxingStatus instanceof MuxingSuccess) {
                MuxingSuccess muxingSuccess = (MuxingSuccess) currentMuxingStatus;
                // The audio step runs on the IO dispatcher in the fragment's lifecycle scope, so
                // it is cancelled when that lifecycle is destroyed.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewModel);
                kotlinx.coroutines.CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
                // Mux the chosen music track onto the rendered video
                AnimUtils.launch(lifecycleScope, backgroundDispatcher, new AudioMuxJob(viewModel, localTrackUri, muxingSuccess.file, null), 2);
            } else if (currentMuxingStatus instanceof MuxingError) {
                // Cancels and failures reach the user through the fragment's error display.
                viewModel.showError(((MuxingError) currentMuxingStatus).exception);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, is thrown as it
        // is.
        throw (T) thrown;
    }
}
