/*
 * Hands the picture an ImageView is currently showing over for casting. loadAssetInto saves that
 * bitmap as a JPEG in the app cache and attaches a CastImageLink with the file's URI to the
 * delegate's host activity, so the delegate must be both a BaseRemoteFragment and a
 * CastMediaPreviewFragment. clear does nothing and isReady always returns true, so no state is
 * kept between calls.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.keyhandler.CastImageLink;
import app.purchase.ButtonStyle;

import app.media.preview.CastMediaPreviewFragment;

import app.remote.core.BaseRemoteFragment;
import app.remote.core.MediaAsset;
import app.remote.core.PhotoAsset;

import ui.image.CastController;
import ui.image.CastMediaListener;

import checks.Checks;

public final class ImageAssetLoader implements CastController {

    public final CastMediaListener delegate;

    public ImageAssetLoader(CastMediaListener castMediaListener) {
        this.delegate = castMediaListener;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void loadAssetInto(ImageView imageView, MediaAsset asset) {
        Checks.checkParameterIsNotNull(imageView, "imageView");
        Checks.checkParameterIsNotNull(asset, "asset");
        imageView.setColorFilter(null);
        Drawable drawable = imageView.getDrawable();
        // Only an ImageView already showing a BitmapDrawable is handled; with no drawable, another
        // drawable type or a null bitmap, nothing is saved or attached.
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (bitmap == null) {
            return;
        }

        // Throws ClassCastException for any asset that is not a PhotoAsset.
        PhotoAsset photoAsset = (PhotoAsset) asset;
        CastMediaListener castMediaListener = this.delegate;
        // With no delegate or no host activity, nothing is written or attached.
        if (castMediaListener != null &&
                ((BaseRemoteFragment) castMediaListener).getHostActivity() != null) {
            ((CastMediaPreviewFragment) castMediaListener).getClass();
            // The shown picture goes to the TV as a JPEG in the cache (cast/<name>.jpg).
            File file = new File(imageView.getContext().getCacheDir(), "cast/" + new File(photoAsset.fullNameWithExtension).getName() + ".jpg");
            // Creates the cast folder if it is missing. The source extension is kept, so
            // fullNameWithExtension "dir/photo.png" gives cast/photo.png.jpg, and photos with the
            // same base name overwrite each other's file.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // A failed write stops here, so no link is attached for a partial file.
                e.printStackTrace();
                return;
            }
            ((BaseRemoteFragment) castMediaListener).getHostActivity().attach(new CastImageLink(photoAsset, Uri.fromFile(file).toString()), ButtonStyle.NORMAL_BUTTON, null);
        }
    }
}
