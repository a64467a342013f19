/*
 * Layout-change listener shared by two kinds of owner, chosen by listenerType. A value of 0 means
 * the owner is a CastMediaPreviewFragment, and any other value means a PlaybackCallbacks. Either
 * branch acts only when the view's height actually changed, and it ignores changes of width or
 * position.
 */
package app.media.preview;

import android.view.View;

import app.progress.PlaybackCallbacks;
import app.progress.PlaybackListener;
import app.progress.PlayerController;

import checks.Checks;

public final class LayoutChangeListener
implements View.OnLayoutChangeListener {
    public final int listenerType;
    /**
     * Cast according to listenerType inside onLayoutChange. A mismatched owner and type fail there
     * with a ClassCastException.
     */
    public final Object owner;

    public LayoutChangeListener(Object owner, int listenerType) {
        this.listenerType = listenerType;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int type = this.listenerType;
        Object object = this.owner;
        switch (type) {
            default: {
                PlaybackCallbacks playbackCallbacks = (PlaybackCallbacks)object;
                Checks.checkNotNullParameter(playbackCallbacks, "this$0");
                // bottom now holds the new height, which is compared with the old height,
                // oldBottom minus oldTop.
                bottom -= top;
                if (bottom != (oldBottom - oldTop)) {
                    PlaybackListener listener = playbackCallbacks.listener;
                    if (listener == null) return;
                    PlayerController playerController = (PlayerController)listener;
                    View playerView = playerController.findPlayerView();
                    if (playerView == null) return;
                    float height = playerView.getHeight();
                    // Fade the player view in proportion to the new layout height
                    if ((float)bottom > height) {
                        playerView.setAlpha(1.0f);
                        return;
                    }
                    // Example: a new height of 150 against a player view 300 tall gives alpha 0.5.
                    // Any height above 300 keeps the view fully opaque.
                    playerView.setAlpha((float)bottom / height);
                    return;
                }
                break;
            }
            case 0: {
                CastMediaPreviewFragment castMediaPreviewFragment = (CastMediaPreviewFragment)object;
                int defaultPosition = CastMediaPreviewFragment.DEFAULT_POSITION;
                Checks.checkNotNullParameter(castMediaPreviewFragment, "this$0");
                bottom -= top;
                if (bottom == (oldBottom - oldTop)) return;
                // Only a height change rescales the preview, so repeated layouts at the same size
                // do no work.
                castMediaPreviewFragment.adjustPreviewScale();
                return;
            }
        }
    }
}
