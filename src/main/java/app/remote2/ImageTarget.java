/*
 * Acts as an image load target that puts the loaded bitmap into its view. It then posts a
 * DispatchRunnable carrying the callback to the view, so that work runs later on the UI thread.
 * Clearing the load leaves the view unchanged.
 */
package app.remote2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.dispatch.DispatchRunnable;

import kotlin.jvm.functions.Function2;

import imaging.BaseTarget;

public final class ImageTarget extends BaseTarget {
    public final Function2 callback;
    public final ImageView view;

    public ImageTarget(AppCompatImageView appCompatImageView, RemoteLayoutAction remoteLayoutAction) {
        super();
        this.view = appCompatImageView;
        this.callback = remoteLayoutAction;
    }

    @Override // imaging.BaseTarget
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ImageView view = this.view;
        view.setImageBitmap(bitmap);
        view.post(new DispatchRunnable(19, view, this.callback));
    }

    @Override // imaging.BaseTarget
    public final void onLoadCleared(Drawable drawable) {

    }
}
