/*
 * Holds the MPEG-4 MediaMuxer and the counters VideoEncoder uses to stamp each sample.
 */
package app.video;

import android.media.MediaMuxer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class FrameMuxer {
    public final long frameDurationUs;
    public int frameCount = 0;

    public final MediaMuxer muxer;
    public boolean started;
    public int trackIndex;

    public FrameMuxer(String path, float fps)
            throws IOException {
        // One second divided by fps, truncated: 15 fps gives 66666 microseconds.
        this.frameDurationUs = (long) (TimeUnit.SECONDS.toMicros(1) / fps);
        this.muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }
}
