/*
 * Holds the overlay that serves as a video processor's engine state.
 */
package camera.host;

/** A video processor (the composer); overlay is its engine while it runs. */
public class CameraHost {
    public CameraOverlay overlay;
}
