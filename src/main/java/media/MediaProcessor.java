/*
 * Carries the settings of one video composition: a fixed input descriptor and output path, plus
 * size, level, mode, listener, worker and executor that callers fill in.
 */
package media;

import android.util.Size;

import java.io.FileDescriptor;
import java.util.concurrent.ExecutorService;

import camera.CameraListener;
import camera.host.CameraHost;
import camera.host.CameraOverlay;

/**
 * The app's video composer (Mp4Composer's place): what to write where; TimerTask kind 22 composes
 * it on its executor and tells the listener how it ended.
 */
public final class MediaProcessor extends CameraHost {
    /**
     * Only source and outputPath are final; the other fields stay null or zero until assigned.
     */
    public final FileDescriptor source;
    public final String outputPath;
    public Size size;
    public int level;
    public int mode;
    public CameraListener listener;
    public CameraOverlay worker;
    public ExecutorService executor;

    public MediaProcessor(FileDescriptor source, String outputPath) {
        this.source = source;
        this.outputPath = outputPath;
    }
}
