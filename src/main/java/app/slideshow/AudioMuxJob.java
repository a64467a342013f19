/*
 * Finishes a slideshow build. When an audio file is given, it copies the rendered video's tracks
 * into a new MP4 and adds the AAC audio track, trimmed to the video length for videos up to 90
 * seconds. The result is written to a fixed path in app storage; without audio, the rendered file
 * is used as is. The chosen file is stored in the fragment's videoFile and sent to the TV through
 * the host activity, whose callback either shows an error or starts the fragment's cleanup. Any
 * muxing failure shows an audio error and stops before sending.
 */
package app.slideshow;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

import com.bravovik.remoteforrca.R;

import kotlin.coroutines.Continuation;

import handlers.DragEventHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.coroutines.BaseLambda;
import app.keyhandler.CastSlideshowLink;
import app.purchase.ButtonStyle;
import app.remote.core.VideoAsset;

import org.mp4parser.Container;
import org.mp4parser.muxer.FileDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AACTrackImpl;
import org.mp4parser.muxer.tracks.ClippedTrack;

/**
 * Muxes the chosen audio track onto the rendered [sourceVideo] and stores the
 * resulting file on the fragment. With a null [audioUri] no muxing is done.
 */
public final class AudioMuxJob extends BaseLambda implements DragEventHandler {
    /**
     * Fragment that receives the result and shows errors; it also supplies the context and the
     * host activity.
     */
    public final CastSlideshowFragment $viewModel;
    /**
     * Audio source whose path is opened directly as a file; null means no muxing is done.
     */
    public final Uri $audioUri;
    public final File $sourceVideo;

    public AudioMuxJob(CastSlideshowFragment castSlideshowFragment, Uri uri, File file, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = castSlideshowFragment;
        this.$audioUri = uri;
        this.$sourceVideo = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioMuxJob(this.$viewModel, this.$audioUri, this.$sourceVideo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the given continuation, runs its body at once and
        // returns that body's result.
        return ((AudioMuxJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.I(obj);
        CastSlideshowFragment viewModel = this.$viewModel;
        final Context context = viewModel.getContext();
        // A detached fragment has no context; the job then ends without setting videoFile or
        // calling cleanup.
        if (context == null) {
            return Unit.INSTANCE;
        }
        File savedMovieFile = new File(context.getFilesDir(), "cast/slideshow/slideshow_file.mp4");
        // Every build reuses this output path, so any earlier result is removed first and the
        // directory is created if it is absent.
        savedMovieFile.delete();
        File parentFile = savedMovieFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        Uri audioUri = this.$audioUri;
        if (audioUri != null) {
            File source = this.$sourceVideo;
            try {
                Movie movie = MovieCreator.build(source.getPath());
                Track audioTrack = new AACTrackImpl(new FileDataSourceImpl(audioUri.getPath()));
                List<Track> tracks = movie.getTracks();
                // The first track of the rendered file is treated as the video track. Its length
                // is the sum of its sample durations over its timescale, e.g. 900 samples of 1000
                // units at a timescale of 30000 gives 30 s.
                Track videoTrack = tracks.get(0);
                long[] jArray = videoTrack.getSampleDurations();
                long nSamplesVD = 0;
                for (long l : jArray) {
                    nSamplesVD += l;
                }
                double durationVD = (double) nSamplesVD / (double) videoTrack.getTrackMetaData().getTimescale();
                // Only videos of at most 90 seconds get their audio trimmed; longer ones keep the
                // whole audio track.
                if (durationVD <= 90.0) {
                    long tracksA = 0;
                    int samplesA = audioTrack.getSampleDurations().length;
                    double nA = 0.0;
                    for (int i = 0; i < samplesA; i++) {
                        long duration = audioTrack.getSampleDurations()[i];
                        // Counts the audio samples whose start time is not past the video end.
                        // With 1024-unit samples at 44100, each lasts about 0.0232 s, so a 30 s
                        // video counts about 1292 samples. Audio shorter than the video is counted
                        // in full.
                        if (nA <= durationVD) {
                            tracksA++;
                        }
                        nA += duration / (double) audioTrack.getTrackMetaData().getTimescale();
                    }
                    // Keeps the samples from index 1 up to that count.
                    audioTrack = new ClippedTrack(audioTrack, 1L, tracksA);
                }
                movie.addTrack(audioTrack);
                Container out = new DefaultMp4Builder().build(movie);
                FileOutputStream fos = new FileOutputStream(savedMovieFile);
                out.writeContainer(fos.getChannel());
                fos.close();
            } catch (Exception e) {
                // Null marks the failure, so the file is not handed on.
                savedMovieFile = null;
            }
            if (savedMovieFile == null) {
                viewModel.showError(new Exception(viewModel.getString(R.string.audio_error)));
                return Unit.INSTANCE;
            }
        }
        // With a null audioUri nothing was muxed, so the rendered source video is the result.
        viewModel.videoFile = audioUri != null ? savedMovieFile : this.$sourceVideo;
        // Without a host activity nothing is sent and cleanup runs directly.
        if (viewModel.getHostActivity() != null) {
            // The finished video goes to the TV; the progress closes once it is there, or shows the error when the send fails.
            String link = Uri.fromFile(viewModel.videoFile).toString();
            // The file URI serves as both the link and the asset, named after the file and typed
            // as MP4.
            VideoAsset video = new VideoAsset(link, viewModel.videoFile.getName(), "video/mp4", null, 0L);
            viewModel.getHostActivity().attach(new CastSlideshowLink(video, link), ButtonStyle.NORMAL_BUTTON, error -> {
                if (error != null)
                    viewModel.showError(new Exception(viewModel.getString(R.string.generic_server_unavailable)));
                else
                    CastSlideshowFragment.launchCleanup(viewModel);
                return Unit.INSTANCE;
            });
        } else
            CastSlideshowFragment.launchCleanup(viewModel);
        return Unit.INSTANCE;
    }
}
