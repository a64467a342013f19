/*
 * Wraps a map of Lottie image assets with a folder path and an application context, and sets
 * decoded bitmaps on those assets by id.
 */
package app.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class ImageAssetManager {

    public static final Object LOCK = new Object();

    public final Context context;
    public final String imagesFolder;
    public final Map<String, LottieImageAsset> images;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, Map<String, LottieImageAsset> imageAssets) {
        // Appends a trailing slash so the folder can be joined directly with a file name; a null
        // or empty folder is stored unchanged.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder = imagesFolder + '/';
        }
        this.imagesFolder = imagesFolder;
        this.images = imageAssets;

        // The application context is taken only when the callback is a View; any other callback
        // leaves context null.
        if (callback instanceof View) {
            context = ((View) callback).getContext().getApplicationContext();
        } else {
            context = null;
        }
    }

    // Updates to the shared image map are serialized on LOCK.
    public final void updateBitmap(String id, Bitmap bitmap) {
        // LOCK is static, so updates from every instance are serialized together; an id absent
        // from the map makes get return null and the call throw NullPointerException.
        synchronized (LOCK) {
            images.get(id).setBitmap(bitmap);
        }
    }
}
