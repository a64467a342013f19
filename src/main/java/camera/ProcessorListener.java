/*
 * Reports three outcomes: processing stopped without output, an output file is ready, or an
 * exception ended it.
 */
package camera;

import java.io.File;

/** Hears how a video processing ends (Mp4Composer's Listener as the video presenter takes it). */
public interface ProcessorListener {
    /** The processing stopped: it was cancelled, or its output was taken over. */
    void onComplete();

    /** The processed file is ready. */
    void handleDownloadedFile(File output);

    /**
     * Receives the exception that ended the processing, in place of any output file.
     */
    void reportError(Exception error);
}
