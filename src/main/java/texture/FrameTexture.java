/*
 * Wraps a new SurfaceTexture built on a given texture name and relays its frame-available
 * callbacks to an optional listener, always passing the wrapped texture.
 */
package texture;

import android.graphics.SurfaceTexture;

public final class FrameTexture implements SurfaceTexture.OnFrameAvailableListener {
    public OnFrameAvailableListener listener;
    public final SurfaceTexture texture;

    public FrameTexture(int textureName) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
        this.texture = surfaceTexture;
        surfaceTexture.setOnFrameAvailableListener(this);
    }

    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Reading the field once into a local means the null check and the call use the same
        // listener.
        OnFrameAvailableListener onFrameAvailableListener = this.listener;
        if (onFrameAvailableListener != null) {
            onFrameAvailableListener.onFrameAvailable(this.texture);
        }
    }
}
