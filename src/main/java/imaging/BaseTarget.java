/*
 * Glide target whose subclasses get only the loaded bitmap, as a plain Object, without the
 * transition.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide bitmap target that gets the loaded bitmap alone. */
public abstract class BaseTarget extends CustomTarget<Bitmap> {

    public BaseTarget() {
        super();
    }

    public BaseTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Drops the transition and forwards to the one-argument overload; final so subclasses
        // cannot bypass it.
        onResourceReady((Object) resource);
    }

    /**
     * Nothing to release here; a subclass that keeps the bitmap must stop using it once the load
     * is cleared.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
