package ui.image;

import android.widget.ImageView;

import app.remote.core.MediaAsset;

public interface CastController {
    void bindImage(ImageView imageView, MediaAsset item);
    boolean isReady();
    void release();
}
