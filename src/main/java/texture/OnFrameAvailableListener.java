/*
 * One callback that is handed the SurfaceTexture which has a new frame.
 */
package texture;

import android.graphics.SurfaceTexture;

/** Told of each new frame of a FrameTexture. */
public interface OnFrameAvailableListener {
    void onFrameAvailable(SurfaceTexture surfaceTexture);
}
