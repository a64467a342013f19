/*
 * Builds a media processor for a file descriptor and configures its size, level, mode and
 * listener. It then runs a task on the processor's single-thread executor. Results come back
 * through a CameraListener bound to this controller, which forwards them to the session.
 */
package camera;

import android.util.Size;

import java.io.FileDescriptor;
import java.util.concurrent.Executors;

import media.MediaProcessor;

import app.dispatch3.TimerTask;

public final class CameraController {
    public MediaProcessor camera;
    public CameraSession session;

    public final void startCapture(FileDescriptor fileDescriptor, String appName) {
        Size size = new Size(450, 800);
        int mode = 1;
        CameraListener cameraListener = new CameraListener(this);
        MediaProcessor processor = new MediaProcessor(fileDescriptor, appName);
        processor.size = size;
        processor.level = 4;
        processor.mode = mode;
        processor.listener = cameraListener;
        // Replaces any earlier processor reference, so each startCapture call builds and starts a
        // fresh processor.
        camera = processor;
        // Start only once; the executor is created lazily.
        if (processor.worker == null) {
            if (processor.executor == null) {
                processor.executor = Executors.newSingleThreadExecutor();
            }
            processor.executor.execute(new TimerTask(processor, 22));
        }
    }
}
