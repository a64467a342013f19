/*
 * Holds one slideshow run's encoder, muxer, job and cancel flag. Its config starts with mask 127,
 * so every field takes its default.
 */
package app.video;

import app.slideshow.OwnerRef;

public final class SlideshowSession {
    public VideoEncoder encoder;
    public FrameMuxer frameMuxer;
    public OwnerRef job;
    public boolean cancelled;
    public SlideshowConfig config = new SlideshowConfig(0, 0, 0.0F, 0, 0, 0, 127);

    public final void cancel() {
        this.cancelled = true;
        VideoEncoder enc = this.encoder;
        if (enc != null) {
            // Setting finished first makes shutdown's drain loop exit at once after the
            // end-of-stream signal.
            enc.finished = true;
        }
        VideoEncoder encoder = this.encoder;
        if (encoder != null) {
            encoder.stopMuxer();
        }
        VideoEncoder videoEncoder = this.encoder;
        if (videoEncoder != null) {
            videoEncoder.shutdown();
        }
    }
}
