package media;

import android.util.Size;

import java.io.File;
import java.io.FileDescriptor;
import java.util.concurrent.ExecutorService;

import camera.CameraListener;
import camera.host.CameraHost;
import camera.host.CameraOverlay;
import mp4composer.Remuxer;

/**
 * The app's video processor (Mp4Composer's place): writes the source video to the output path
 * with the Remuxer stand-in, on its executor, and tells the listener how it ended.
 */
public final class MediaProcessor extends CameraHost implements Runnable {
    public final FileDescriptor source;
    public final String outputPath;
    public Size size;
    public int level;
    public int mode;
    public CameraListener listener;
    public CameraHost worker;
    public ExecutorService executor;

    public MediaProcessor(FileDescriptor source, String outputPath) {
        this.source = source;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        CameraOverlay engine = new CameraOverlay();
        overlay = engine;
        worker = this;
        try {
            boolean done = new Remuxer(source, outputPath, size).run(() -> engine.locked);
            if (listener != null) {
                if (done) listener.onCompleted(new File(outputPath));
                else listener.onCanceled();
            }
        } catch (Exception e) {
            if (listener != null) listener.onFailed(e);
        } finally {
            executor.shutdown();
        }
    }
}
