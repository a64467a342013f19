/*
 * Pairs a listener with a new controller and links the controller back, so capture results reach
 * that listener.
 */
package camera;

public final class CameraSession {
    public final ProcessorListener host;
    public final CameraController controller;

    public CameraSession(ProcessorListener processorListener) {
        this.host = processorListener;
        this.controller = new CameraController();
        controller.session = this;
    }
}
