/*
 * Runnable with two roles that share a view's lock and frame-ready flag. Mode 0 works as a
 * per-frame ticker that sets the flag and notifies. Any other mode runs a loop that waits for the
 * flag, clears it and advances the view's frame.
 */
package voicecommand.wave;

import androidx.core.view.ViewCompat;

import com.bravovik.remoteforrca.voicecommand.states.shared.DynamicSineWaveView;

public final class WaveRenderer implements Runnable {
    public final DynamicSineWaveView view;

    // 0: signal the render loop and repost on the next animation frame; otherwise: run the render loop
    public final int mode;

    @Override
    public void run() {
        switch (mode) {
            case 0:
                synchronized (view.renderLock) {
                    view.frameReady = true;
                    view.renderLock.notify();
                }

                // Posting itself again makes the ticker repeat on every animation frame.
                ViewCompat.postOnAnimation(view, this);
                return;
            default:
                renderLoop();
        }
    }
    private void renderLoop() {
        while (true) {
            synchronized (view.renderLock) {
                try {
                    if (!view.frameReady) {
                        view.renderLock.wait();
                    }

                    // The flag is checked again after waking because wait can return without it
                    // being set, for example on a spurious wakeup.
                    if (!view.frameReady) {
                        continue;
                    }

                    view.frameReady = false;
                } catch (InterruptedException e) {
                    // the view was detached: the loop ends
                    return;
                }
            }

            // The frame advances outside the lock; postInvalidate is used because, unlike
            // invalidate, it may be called from any thread.
            if (view.advanceFrame()) {
                view.postInvalidate();
            }
        }
    }

    public WaveRenderer(DynamicSineWaveView view, int mode) {
        this.mode = mode;
        this.view = view;
    }
}
