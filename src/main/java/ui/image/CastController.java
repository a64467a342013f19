package ui.image;

import android.widget.ImageView;

import app.remote.core.MediaAsset;

public interface CastController {
    // The cast step of each player: the photo loader sends the shown picture (loadAssetInto), the
    // video presenter dims the preview while the video is prepared (tintAsset).
    default void bindImage(ImageView imageView, MediaAsset item) {
        loadAssetInto(imageView, item);
        tintAsset(imageView, item);
    }
    default boolean isReady() {
        return true;
    }
    default void release() {
        clear();
    }

    default void clear() {
    }

    default void loadAssetInto(ImageView imageView, MediaAsset asset) {
    }

    default void tintAsset(ImageView imageView, MediaAsset asset) {
    }

    /** True when back may close the screen. */
    default boolean onBackPressed() {
        return true;
    }
}
