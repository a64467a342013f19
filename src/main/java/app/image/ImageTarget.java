/*
 * Result target that forwards a loaded image to a callback, typed by kind: 0 passes it as a
 * Bitmap, any other value as a Drawable.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import callbacks.ClickAction;

import target.ResultTarget;

public final class ImageTarget extends ResultTarget {

    public final Function1 callback;

    public final int kind;

    public ImageTarget(Function1 previewImageCallback, int i) {
        this.kind = i;
        this.callback = previewImageCallback;
    }

    @Override
    public final void onResult(Object obj) {
        // A result whose type does not match kind throws ClassCastException. The placeholder given
        // to onPrepareLoad is ignored.
        switch (this.kind) {
            case 0:
                this.callback.invoke((Bitmap) obj);
                return;
            default:
                this.callback.invoke((Drawable) obj);
                return;
        }
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }
}
