/*
 * Forwards a capture's completion or failure to the listener of the controller's session. The
 * session is read at each event, so events arriving while the controller has no session are
 * dropped.
 */
package camera;

public final class CameraListener {
    public final CameraController controller;

    public CameraListener(CameraController cameraController) {
        this.controller = cameraController;
    }

    /** The session's listener, or null while the controller has no session. */
    private ProcessorListener host() {
        return controller.session == null ? null : controller.session.host;
    }

    public void onCompleted(java.io.File output) {
        ProcessorListener host = host();
        if (host != null) host.handleDownloadedFile(output);
    }

    public void onFailed(Exception error) {
        ProcessorListener host = host();
        if (host != null) host.reportError(error);
    }
}
