package camera;

/**
 * Passed to the MediaProcessor so it can report back to its controller.
 */
public final class CameraListener {
    public final CameraController controller;

    public CameraListener(CameraController cameraController) {
        this.controller = cameraController;
    }
}
