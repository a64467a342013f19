/*
 * Carries one volatile stop flag, so a write from one thread is seen by the running work on
 * another.
 */
package camera.host;

/** A processor's engine state; locked asks the running work to stop. */
public class CameraOverlay {
    public volatile boolean locked;
}
